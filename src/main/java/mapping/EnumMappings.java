/*
 * Builds a table with one slot per v9.a_2 ordinal: slots 2, 4 and 5 hold switch labels 1, 2 and 3,
 * and every other slot stays 0. A NoSuchFieldError leaves that slot at 0 instead of failing class
 * setup. Writing slot 5 requires at least six constants.
 */
package mapping;

public abstract class EnumMappings {
    // Switch case label for each v9.a_2 ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[v9.a_2.values().length];
        try {
            s8.b_2 constant = v9.a_2.b;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            s8.b_2 constant = v9.a_2.b;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            s8.b_2 constant = v9.a_2.b;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
