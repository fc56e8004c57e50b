/*
 * Extends AudioModeMonitor to track whether the screen is on and unlocked, and to run a repeating
 * task every 3 seconds while it is. Adding a listener triggers refresh. refresh records the audio
 * mode, recomputes screenOn, re-registers a receiver for SCREEN_ON and SCREEN_OFF broadcasts, and
 * starts or cancels polling. Removing the last listener, or calling release, unregisters that
 * receiver and cancels polling; release also clears all listeners and stops the inherited handler
 * thread. The inherited listeners list is the shared state: refresh does nothing while it is
 * empty.
 */
package device.probe;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

import receivers.CallbackReceiver;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScreenStateObserver extends AudioModeMonitor {
    public final Context context;
    public final FocusScheduler pollScheduler;
    public CallbackReceiver screenReceiver;
    /**
     * Result of the last refresh; it decides whether polling runs.
     */
    public boolean screenOn = false;

    public ScreenStateObserver(Context context, AudioManager audioManager, FocusScheduler focusScheduler) {
        super(audioManager);
        this.context = context;
        this.pollScheduler = focusScheduler;
    }

    @Override
    public final void addListener(AudioSignalListener audioSignalListener) {
        this.listeners.add(audioSignalListener);
        // Refreshing on each add makes the first listener start the receiver and polling.
        refresh();
    }

    @Override
    public final void removeListener(AudioSignalListener audioSignalListener) {
        this.listeners.remove(audioSignalListener);
        // The receiver and polling stay active while any listener remains.
        if (this.listeners.isEmpty()) {
            CallbackReceiver receiver = this.screenReceiver;
            if (receiver != null) {
                this.context.unregisterReceiver(receiver);
                this.screenReceiver = null;
            }
            this.pollScheduler.cancel();
        }
    }

    @Override
    public final void release() {
        this.listeners.clear();
        stopHandlerThread();
        CallbackReceiver receiver = this.screenReceiver;
        if (receiver != null) {
            this.context.unregisterReceiver(receiver);
            this.screenReceiver = null;
        }
        this.pollScheduler.cancel();
    }

    @Override
    public final void refresh() {
        if (this.listeners.isEmpty()) {
            return;
        }
        // The mode is read and stored under this object's lock.
        synchronized (this) {
            setMode(this.audioManager.getMode(), true);
        }
        Context context = this.context;
        // The screen counts as on when a display is not off and the keyguard is not locked
        boolean z3 = false;
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        if (displayManager != null && keyguardManager != null) {
            for (Display display : displayManager.getDisplays()) {
                // State 1 is Display.STATE_OFF; the first display that is not off decides, and a
                // locked keyguard makes the screen count as off even when it is lit.
                if (display.getState() != 1) {
                    z3 = !keyguardManager.isKeyguardLocked();
                    break;
                }
            }
        }
        this.screenOn = z3;
        CallbackReceiver receiver = this.screenReceiver;
        if (receiver != null) {
            // The old receiver is removed before a new one is registered, so repeated refreshes
            // never stack receivers.
            context.unregisterReceiver(receiver);
            this.screenReceiver = null;
        }
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        CallbackReceiver newReceiver = new CallbackReceiver(1, this, false);
        this.screenReceiver = newReceiver;
        context.registerReceiver(newReceiver, intentFilter);
        // Polling runs only while the screen counts as on.
        if (this.screenOn) {
            startPolling();
        } else {
            this.pollScheduler.cancel();
        }
    }

    public final void startPolling() {
        // A fresh DispatchTask is stored on the scheduler before its previous scheduling is
        // cancelled and replaced.
        DispatchTask task = new DispatchTask(this, 23);
        FocusScheduler focusScheduler = this.pollScheduler;
        focusScheduler.cancel();
        focusScheduler.task = task;
        focusScheduler.future = null;
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        focusScheduler.executor = executor;
        // Fixed delay means each run starts 3000 ms after the previous run ends, with the first
        // run starting at once; the cast throws if the scheduler's runnable is not a
        // RepeatingTask.
        executor.scheduleWithFixedDelay((RepeatingTask) focusScheduler.runnable, 0L, 3000L, TimeUnit.MILLISECONDS);
    }
}
