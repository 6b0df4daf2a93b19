/*
 * Boolean event type, kept separate from the other Boolean flag holders.
 */
package com.mivatia.league.event;

public class ValidFlag extends ResultHolder<Boolean> {
}
