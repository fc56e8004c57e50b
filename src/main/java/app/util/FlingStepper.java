package app.util;

// Performs a fling with the given initial velocity inside a scroll scope.
public interface FlingStepper {
    /**
     * The caller's continuation comes last, as in Kotlin suspending functions called from Java.
     */
    Object stepFling(FlingAnimation animation, float initialVelocity, D8.d_2 completion);
}
