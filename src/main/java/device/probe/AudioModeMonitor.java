/*
 * Tracks the device audio mode as an internal state code and tells registered listeners whenever
 * that code changes. The constructor reads the current mode once to set the starting state.
 * startListening and refresh do nothing here and are open for subclasses. release clears the
 * listeners and stops the optional handler thread, and finalize calls it as a fallback.
 * DelayedCallback is a separate helper that keeps at most one pending delayed task.
 */
package device.probe;

import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AudioModeMonitor {
    public final AudioManager audioManager;
    public HandlerThread handlerThread;
    /**
     * State 1 is the code setMode uses for any mode value it does not recognise.
     */
    public int state;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public AudioModeMonitor(AudioManager audioManager) {
        this.handlerThread = null;
        this.state = 1;
        this.audioManager = audioManager;
        int mode = audioManager.getMode();
        // notify is true, but the listener set is still empty at this point, so this call only
        // sets the starting state.
        setMode(mode, true);
    }

    public final void stopHandlerThread() {
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            // quitSafely delivers messages already due and then stops the looper; clearing the
            // field makes a second call do nothing.
            handlerThread.quitSafely();
            this.handlerThread = null;
        }
    }

    public void removeListener(AudioSignalListener listener) {
        this.listeners.remove(listener);
    }

    public void startListening() {
    }

    public void refresh() {
    }

    public void addListener(AudioSignalListener listener) {
        this.listeners.add(listener);
    }

    public void release() {
        this.listeners.clear();
        stopHandlerThread();
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }

    // Maps an AudioManager mode to an internal state and notifies listeners when it changes
    public final boolean setMode(int audioMode, boolean notify) {
        int newState;
        // Modes 0 to 6 map to states 2 to 6; mode 5 shares state 4 with mode 2 and mode 6 shares
        // state 5 with mode 3, so for example mode 5 gives 4 and mode 7 or -1 gives 1.
        if (audioMode == 0) {
            newState = 2;
        } else if (audioMode == 1) {
            newState = 3;
        } else if (audioMode == 2) {
            newState = 4;
        } else if (audioMode == 3) {
            newState = 5;
        } else if (audioMode == 4) {
            newState = 6;
        } else if (audioMode == 5) {
            newState = 4;
        } else if (audioMode == 6) {
            newState = 5;
        } else {
            newState = 1;
        }
        // Only a real change updates the state and notifies, so two calls with mode 2 return true
        // and then false.
        boolean changed = this.state != newState;
        if (changed) {
            this.state = newState;
            if (notify) {
                // The CopyOnWriteArraySet iterator walks a snapshot, so listeners added or removed
                // during a callback do not affect this loop.
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ModeChangeListener listener = (ModeChangeListener) it.next();
                    int currentState = this.state;
                    listener.onModeChanged(currentState);
                }
            }
        }
        return changed;
    }

    /** Runs one task after a delay; reset() drops the pending one. */
    public static class DelayedCallback {
        public final java.util.concurrent.ScheduledExecutorService executor = newIdleTimeoutExecutor();
        public java.util.concurrent.ScheduledFuture future;

        public synchronized void schedule(Runnable task, long delayMillis) {
            // Cancelling first means only the latest scheduled task can run; both methods
            // synchronize on this object, so the cancel and replace cannot interleave.
            reset();
            future = executor.schedule(task, delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        // Single worker that exits once idle, so an unused callback holds no thread.
        private static java.util.concurrent.ScheduledExecutorService newIdleTimeoutExecutor() {
            java.util.concurrent.ScheduledThreadPoolExecutor pool = new java.util.concurrent.ScheduledThreadPoolExecutor(1);
            pool.setKeepAliveTime(1, java.util.concurrent.TimeUnit.SECONDS);
            pool.allowCoreThreadTimeOut(true);
            return pool;
        }

        public synchronized void reset() {
            if (future != null) {
                // Passing false lets a task that has already started finish instead of
                // interrupting it.
                future.cancel(false);
                future = null;
            }
        }
    }
}
