/*
 * Event type that carries a String in the inherited value field.
 */
package com.mivatia.league.event;

public class StringResult extends ResultHolder<String> {
}
