/*
 * Performs the field writes and compare-and-set steps of a waiter queue through
 * AtomicReferenceFieldUpdater objects supplied by the caller. a0 and b0 write a Waiter's next link
 * and thread with lazySet, while r, s and t atomically swap the holder fields targeted by
 * tailUpdater, stateUpdater and headUpdater. The no-argument Waiter constructor records its own
 * thread through b0 of the helper stored in h_2.f.
 */
package queue;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import k3.t_2;

import queue.d_2;
import queue.h_2;

/**
 * Updates the fields through field updaters; each compare-and-set is retried
 * while the field still holds the expected value.
 */
public final class AtomicReferenceQueueHelper extends t_2 {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * The parameter order (thread, next, head, tail, state) differs from the field order, so
     * callers must pass the updaters in this order.
     */
    public AtomicReferenceQueueHelper(
        AtomicReferenceFieldUpdater threadUpdater,
        AtomicReferenceFieldUpdater nextUpdater,
        AtomicReferenceFieldUpdater headUpdater,
        AtomicReferenceFieldUpdater tailUpdater,
        AtomicReferenceFieldUpdater stateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.tailUpdater = tailUpdater;
        this.stateUpdater = stateUpdater;
    }

    @Override
    public final void a0(Waiter waiter, Waiter waiter2) {
        // lazySet is an ordered write that other threads may not see at once; it is cheaper than a
        // full volatile write.
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void b0(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean r(h_2 holder, d_2 expect, d_2 update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Retries while the field still equals expect and returns false only after reading a
        // different value, for example when another thread has already moved the field from expect
        // to some other d_2 instance.
        do {
            atomicReferenceFieldUpdater = this.tailUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(holder, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) == expect);
        return false;
    }

    @Override
    public final boolean s(h_2 holder, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(holder, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) == expect);
        return false;
    }

    @Override
    public final boolean t(h_2 holder, Waiter waiter, Waiter waiter2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.headUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(holder, waiter, waiter2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(holder) == waiter);
        return false;
    }
}
