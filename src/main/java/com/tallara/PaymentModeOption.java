/*
 * Two shared payment-mode instances with no fields, told apart by identity.
 */
package com.tallara;

public final class PaymentModeOption implements PaymentMode {
    public static final PaymentModeOption first = new PaymentModeOption();
    public static final PaymentModeOption second = new PaymentModeOption();
}
