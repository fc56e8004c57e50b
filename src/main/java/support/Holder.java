/*
 * Wraps one object, set once at construction, in a public final field.
 */
package support;

public class Holder {
    public final Object target;

    public Holder(Object target) {
        this.target = target;
    }
}
