/*
 * Value holder for one flag, isCurrentPayment, whose equality, hash and text all come from that
 * flag alone.
 */
package com.tallara;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean value) {
        isCurrentPayment = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BnplGraphSection)) {
            return false;
        }
        return this.isCurrentPayment == ((BnplGraphSection) other).isCurrentPayment;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is true and 0 when it is false, so equal objects always hash
        // alike.
        int val = isCurrentPayment ? 1 : 0;
        return val != 0 ? 1 : val;
    }

    @Override
    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
