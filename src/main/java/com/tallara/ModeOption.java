/*
 * Three shared error-message actions with no fields, told apart only by identity.
 */
package com.tallara;

public final class ModeOption implements ErrorMessageAction {
    public static final ModeOption first = new ModeOption();
    public static final ModeOption second = new ModeOption();
    public static final ModeOption third = new ModeOption();
}
