package app.util;

// Computes how much of a delta is needed to bring offset + delta within bound.
public interface OffsetCalculator {
    Defaults defaults = Defaults.INSTANCE;

    /**
     * Returns 0 while offset+delta stays on the delta's side of bound. Otherwise it returns the
     * smaller of delta and the overshoot. Example: offset 8, delta 5, bound 10 gives 3.
     */
    default float computeOffset(float delta, float offset, float bound) {
        float sum = offset + delta;
        boolean compare;
        if ((delta >= 0f && sum <= bound) || (delta < 0f && sum > bound)) {
            compare = true;
        } else {
            compare = false;
        }
        if (compare) {
            return 0f;
        }
        float abs1 = Math.abs(delta);
        if (abs1 < Math.abs(sum - bound)) {
            return delta;
        }
        return sum - bound;
    }
}
