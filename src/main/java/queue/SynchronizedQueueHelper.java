/*
 * Gives the same operations as the updater-based helper using plain field access and the holder's
 * monitor. r, s and t compare by reference and swap holder fields b, a and c respectively,
 * returning false without writing when the current value differs from the expected one.
 */
package queue;

import k3.t_2;

import queue.d_2;
import queue.h_2;

/**
 * Updates the fields under the holder's monitor.
 */
public final class SynchronizedQueueHelper extends t_2 {
    @Override
    public final void a0(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void b0(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean r(h_2 holder, d_2 expect, d_2 update) {
        // Only code that also locks this holder is serialized with the check and the write; an
        // unlocked write elsewhere can slip between them.
        synchronized (holder) {
            if (holder.b != expect) {
                return false;
            }
            holder.b = update;
            return true;
        }
    }

    @Override
    public final boolean s(h_2 holder, Object expect, Object update) {
        synchronized (holder) {
            if (holder.a != expect) {
                return false;
            }
            holder.a = update;
            return true;
        }
    }

    @Override
    public final boolean t(h_2 holder, Waiter waiter, Waiter waiter2) {
        synchronized (holder) {
            if (holder.c != waiter) {
                return false;
            }
            holder.c = waiter2;
            return true;
        }
    }
}
