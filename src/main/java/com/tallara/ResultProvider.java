package com.tallara;

public abstract class ResultProvider {
    /**
     * May return null; case 4 of ResolveValueSuspend then falls back to another provider.
     */
    public abstract TextResource getText();
}
