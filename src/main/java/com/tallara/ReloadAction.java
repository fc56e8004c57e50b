/*
 * A StatusBase that keeps the given Repository in the final field source.
 */
package com.tallara;

public final class ReloadAction extends StatusBase {

    public ReloadAction(Repository repository, StateAction statusAction) {
        this.source = repository;
    }

    public final Repository source;
}
