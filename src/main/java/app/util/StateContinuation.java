/*
 * Resumption entry for PointerFunctions.awaitPointer: invokeSuspend saves the value it resumes
 * with, sets labelState's sign bit and calls awaitPointer again with null arguments and this
 * object.
 */
package app.util;

// Continuation state for a suspending pointer-input function.
public final class StateContinuation extends F8.c_2 {
    public Object result;
    public int labelState;
    public K0.J_2 flingState;
    public K0.m_2 holder;

    public StateContinuation(D8.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return PointerFunctions.awaitPointer(null, null, this);
    }
}
