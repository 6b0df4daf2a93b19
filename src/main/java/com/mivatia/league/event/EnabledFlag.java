/*
 * Event type that carries a Boolean value under its own class.
 */
package com.mivatia.league.event;

public class EnabledFlag extends ResultHolder<Boolean> {
}
