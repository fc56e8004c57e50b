/*
 * Illegal-state error with a shared instance whose stack trace is captured once, at class load.
 */
package com.tallara;

public final class UnpredictableStageException extends IllegalStateException {
    public static final UnpredictableStageException instance = new UnpredictableStageException("Unpredictable stage");

    public UnpredictableStageException(String msg) {
        super(msg);
    }
}
