/*
 * Drives an AudioFocusMonitor's focus handling, with the mode chosen at construction. Mode 0 just
 * requests focus. Mode 1 rereads the current audio mode under the monitor's lock and, only if
 * setMode returns true, resets the scheduler and requests focus again. Any other mode releases
 * held focus and requests it again without taking the lock.
 */
package device.probe;

public final class DeferredRunnable implements Runnable {

    public final int mode;

    public final AudioFocusMonitor owner;

    public DeferredRunnable(AudioFocusMonitor target, int mode) {
        this.mode = mode;
        owner = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                owner.acquireFocus();
            } break;
            case 1: {
                AudioFocusMonitor monitor = owner;
                synchronized(monitor) {
                    int mode = monitor.audioManager.getMode();
                    if (monitor.setMode(mode, true)) {
                        AudioModeMonitor.DelayedCallback delayedCallback = owner.scheduler;
                        delayedCallback.reset();
                        // Focus is abandoned and focusHeld cleared before acquireFocus, so the new
                        // request starts from a released state instead of stacking on a held one.
                        if (monitor.focusHeld) {
                            monitor.abandonFocus(monitor);
                            monitor.focusHeld = false;
                        }

                        monitor.acquireFocus();
                    }
                }
            } break;
            default: {
                AudioFocusMonitor monitor = owner;
                if (monitor.focusHeld) {
                    monitor.abandonFocus(monitor);
                    monitor.focusHeld = false;
                }

                monitor.acquireFocus();
            } break;
        }
    }
}
