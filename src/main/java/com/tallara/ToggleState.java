/*
 * Toggle holding one mutable enabled flag, false until set.
 */
package com.tallara;

public final class ToggleState implements Toggle {
    public boolean enabled;
}
