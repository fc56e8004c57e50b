/*
 * Holds scrollFling's paused state, including a cancelled flag; invokeSuspend saves the resumed
 * value, sets labelState's sign bit and calls scrollFling again with this continuation.
 */
package app.util;

public final class ScrollContinuation extends F8.c_2 {
    public Object result;
    public int labelState;
    public K0.J_2 flingState;
    public K0.m_2 holder;
    public boolean cancelled;

    public ScrollContinuation(D8.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return FlingFunctions.scrollFling(null, false, null, this);
    }
}
