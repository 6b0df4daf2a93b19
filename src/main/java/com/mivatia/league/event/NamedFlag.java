/*
 * Boolean event type that also carries a text label.
 */
package com.mivatia.league.event;

public class NamedFlag extends ResultHolder<Boolean> {

    public String label;
}
