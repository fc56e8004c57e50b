/*
 * Selection holding a SpayState together with a StateAction, both fixed at construction.
 */
package com.tallara;

public final class PairAction extends SelectionBase {
    public final SpayState first;
    public final StateAction second;

    public PairAction(SpayState state, StateAction action) {
        this.first = state;
        this.second = action;
    }
}
