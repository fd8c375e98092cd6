/*
 * A distinct subtype of RCException whose five constructors each pass their arguments unchanged to
 * the matching superclass constructor.
 */
package com.norrolor.reverse_connect.common.exception;

public class RCConnectException extends RCException {
    public RCConnectException() {
        super();
    }

    public RCConnectException(String message) {
        super(message);
    }

    public RCConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public RCConnectException(Throwable cause) {
        super(cause);
    }

    /**
     * The suppression and stack-trace flags follow the standard Throwable meaning.
     */
    public RCConnectException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
