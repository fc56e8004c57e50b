/*
 * Marker interface for process parameters; it declares no methods.
 */
package com.tallara;

public interface ProcessParameter {
}
