/*
 * A StateHolderBase that only keeps a reference to its K0.t_2 source.
 */
package app.util;

public final class StateHolderWrapper extends StateHolderBase {
    public final K0.t_2 source;

    public StateHolderWrapper(K0.t_2 source) {
        this.source = source;
    }
}
