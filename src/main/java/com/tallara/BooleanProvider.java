/*
 * An interface with one method, isEnabled, that reports an on/off state.
 */
package com.tallara;

public interface BooleanProvider {
    boolean isEnabled();
}
