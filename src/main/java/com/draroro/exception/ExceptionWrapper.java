package com.draroro.exception;

/**
 * Wraps an error met in a request chain so subscribers can tell it apart; getCause() is the
 * wrapped error, whose message is shown to the user.
 */
public class ExceptionWrapper extends RuntimeException {

    protected ExceptionWrapper(Throwable cause) {
        super(cause);
    }

    public static ExceptionWrapper wrap(Throwable cause) {
        return new ExceptionWrapper(cause);
    }
}
