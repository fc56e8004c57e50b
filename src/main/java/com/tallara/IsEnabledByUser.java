/*
 * Process action carrying one boolean, with equality, hashing and text based on that value.
 */
package com.tallara;

public final class IsEnabledByUser extends ProcessAction {
    public final boolean value;

    public IsEnabledByUser(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IsEnabledByUser) {
                // Two instances are equal exactly when their value flags match; sharing the type
                // alone is not enough.
                if (this.value != ((IsEnabledByUser) other).value) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, matching equals.
        int val = value ? 1 : 0;
        return val != 0 ? 1 : val;
    }

    @Override
    public final String toString() {
        return "IsEnabledByUser(value=" + this.value + ")";
    }
}
