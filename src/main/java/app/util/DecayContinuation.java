/*
 * Holds decayFling's paused state; invokeSuspend saves the resumed value, sets labelState's sign
 * bit and calls decayFling again with this continuation.
 */
package app.util;

public final class DecayContinuation extends F8.c_2 {
    public Object result;
    public int labelState;
    public K0.J_2 flingState;

    public DecayContinuation(D8.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return FlingFunctions.decayFling(null, this);
    }
}
