package com.tallara;

public final class ScreenState implements ScreenStatus {
    /**
     * Four shared states with no fields; they differ only by identity.
     */
    public static final ScreenState first = new ScreenState();
    public static final ScreenState second = new ScreenState();
    public static final ScreenState third = new ScreenState();
    public static final ScreenState fourth = new ScreenState();
}
