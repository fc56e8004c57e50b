/*
 * Four shared StatusBase instances named idle, loading, success and failure, each created when the
 * class loads.
 */
package com.tallara;

public final class StatusAction extends StatusBase {
    public static final StatusAction idle = new StatusAction();
    public static final StatusAction loading = new StatusAction();
    public static final StatusAction success = new StatusAction();
    public static final StatusAction failure = new StatusAction();
}
