/*
 * Fills a static int table once, when the class loads, with one slot for each N.U_2 value.
 */
package app.ui.screen;

// Ordinal-to-case table used when switching over N.U_2 values.
public abstract class CursorModeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[N.U_2.values().length];
        // Each block writes its index plus one, so index 0 gets 1 and index 2 gets 3. A
        // NoSuchFieldError skips only its own slot, which then stays 0.
        try {
            N.U_2 handle = N.U_2.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            N.U_2 handle = N.U_2.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            N.U_2 handle = N.U_2.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
