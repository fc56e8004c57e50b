package queue;

import queue.h_2;

public final class Waiter {
    public static final Waiter SHARED_MARKER = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // Records the constructing thread, so each waiter must be created on the thread it
        // represents.
        h_2.f.b0(this, Thread.currentThread());
    }

    /** Creates a waiter that is not bound to any thread. */
    public Waiter(int marker) {}
}
