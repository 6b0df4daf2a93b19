/*
 * Base for the event types: a single public, mutable value field of type T.
 */
package com.mivatia.league.event;

public abstract class ResultHolder<T> {

    public T value;
}
