/*
 * Same wrapper as the base class, under the rx package.
 */
package com.draroro.rx;

public class ExceptionWrapper extends com.draroro.exception.ExceptionWrapper {
    protected ExceptionWrapper(Throwable cause) { super(cause); }
}
