/*
 * Checked exception whose five constructors each pass their arguments straight to Exception, so
 * callers must catch or declare it and can attach a cause or message.
 */
package com.norrolor.reverse_connect.common.exception;

/**
 * Parent of the mod's checked exceptions.
 */
public class RCException extends Exception {
    public RCException() {
        super();
    }

    public RCException(String message) {
        super(message);
    }

    public RCException(String message, Throwable cause) {
        super(message, cause);
    }

    public RCException(Throwable cause) {
        super(cause);
    }

    protected RCException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
