/*
 * Abstract base class that declares no members of its own.
 */
package com.tallara;

public abstract class SpayBaseState {
}
