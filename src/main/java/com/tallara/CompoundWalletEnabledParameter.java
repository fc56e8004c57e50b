/*
 * Stateless process parameter whose instances all compare equal and hash to 1, and whose text
 * reads value=true although no field holds that value.
 */
package com.tallara;

public final class CompoundWalletEnabledParameter implements ProcessParameter {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompoundWalletEnabledParameter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "CompoundWalletEnabledProcessParameter(value=true)";
    }
}
