/*
 * Holds one int value, fixed at construction.
 */
package base;

public class CategoryBase {
    public final int value;

    public CategoryBase(int value) {
        this.value = value;
    }
}
