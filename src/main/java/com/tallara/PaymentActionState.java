/*
 * Two shared instances of a StageBase subclass that declares no fields.
 */
package com.tallara;

public final class PaymentActionState extends StageBase {
    public static final PaymentActionState first = new PaymentActionState();
    public static final PaymentActionState second = new PaymentActionState();
}
