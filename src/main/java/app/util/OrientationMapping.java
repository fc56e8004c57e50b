/*
 * Builds a table once at class load, sized to Orientation.values(), with slot 0 set to 1 and slot
 * 1 set to 2; each try block swallows NoSuchFieldError so loading still completes.
 */
package app.util;

import androidx.compose.foundation.gestures.Orientation;

/** Switch mapping for {@link Orientation} constants. */
public abstract class OrientationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            Orientation entry = Orientation.Vertical;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Orientation entry = Orientation.Vertical;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
