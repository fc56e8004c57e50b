/*
 * Holds a repeating job's executor, future and current task, and cancel() shuts the executor down
 * and clears all three.
 */
package device.probe;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** Repeats a task on its own executor until cancel(). */
public final class FocusScheduler {
    public Runnable task;
    public ScheduledFuture future;
    public ScheduledExecutorService executor;
    /**
     * Reads task on each round, so once task is cleared the rounds do nothing.
     */
    public final Runnable runnable = new RepeatingTask(this);

    public synchronized void cancel() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        task = null;
        future = null;
    }
}
