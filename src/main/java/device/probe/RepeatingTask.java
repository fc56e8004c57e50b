package device.probe;

/** One round of a FocusScheduler: runs its current task. */
public final class RepeatingTask implements Runnable {
    public final FocusScheduler scheduler;

    public RepeatingTask(FocusScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Runnable task = scheduler.task;
        if (task != null) {
            task.run();
        }
    }
}
