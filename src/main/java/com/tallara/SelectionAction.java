/*
 * Four shared instances of a SelectionBase subclass that declares no fields, so its own code gives
 * them no state that sets them apart.
 */
package com.tallara;

public final class SelectionAction extends SelectionBase {
    public static final SelectionAction first = new SelectionAction();
    public static final SelectionAction second = new SelectionAction();
    public static final SelectionAction third = new SelectionAction();
    public static final SelectionAction fourth = new SelectionAction();
}
