/*
 * Returns delta minus a cap: the room left to bound when the absolute offset exceeds seventy
 * percent of bound, otherwise thirty percent of bound.
 */
package app.util;

public final class DampedOffsetCalculator implements OffsetCalculator {
    @Override
    public final float computeOffset(float delta, float offset, float bound) {
        float absDelta = Math.abs(offset + delta - delta);
        float threshold = (bound * 0.3f - (0.0f * absDelta));
        boolean withinLimit = absDelta <= bound;
        float capped = withinLimit && (bound - threshold) < absDelta ? (bound - absDelta) : threshold;
        return delta - capped;
    }
}
