/*
 * Thrown by FlingAnimation when a nonzero fling step arrives while the fling is inactive.
 */
package app.util;

public final class FlingCancelledException extends E.b_2 {
    public FlingCancelledException(String message, int labelState) {
        super(message, labelState);
    }
}
