/*
 * Exposes the shared AutofillTypes singleton as a constant to every implementing type.
 */
package autofill;

public interface AutofillTypeProvider {
    public static final AutofillTypes autofillTypes = AutofillTypes.INSTANCE;
}
