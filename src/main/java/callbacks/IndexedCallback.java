/*
 * Pairs a Holder's target with an index that is fixed at construction.
 */
package callbacks;

import support.Holder;

public final class IndexedCallback extends Holder {
    public final int index;

    public IndexedCallback(Object target, int index) {
        super(target);
        this.index = index;
    }
}
