/*
 * Runs one fling step: the float becomes a packed offset on the state's axis, goes to
 * OverscrollController as type 2, then is reversed if needed and read back as a float.
 */
package app.util;

// Scroll scope used while a fling runs; deltas go through the overscroll-aware dispatch.
public final class FlingAnimation implements ResumeStateBool {
    public final AnimationState animationState;
    public final OverscrollController decay;

    public FlingAnimation(AnimationState animationState, OverscrollController decay) {
        this.animationState = animationState;
        this.decay = decay;
    }

    @Override
    public final float performFling(float initialVelocity) {
        AnimationState state = animationState;
        boolean active = (Boolean) state.flingActive.invoke();
        // A nonzero step while flingActive reports false throws; a zero step passes even when
        // inactive.
        if (Math.abs(initialVelocity) != 0f && !active) {
            throw new FlingCancelledException("The fling animation was cancelled", 0);
        }
        long packed = state.alignToAxis(state.toOffset(initialVelocity));
        long consumed = decay.consumeVelocity(2, packed);
        long unpacked = state.reverseIfNeeded(consumed);
        return state.toFloat(unpacked);
    }
}
