/*
 * Tracks the audio mode, keeping an AudioManager mode-change listener registered only while at
 * least one AudioSignalListener is attached. Adding a listener calls startListening, which creates
 * a dedicated HandlerThread and registers modeListener through a LooperExecutor, so callbacks run
 * on that thread. Removing the last listener, or calling release, unregisters it. The listening
 * flag is guarded by this object's monitor and keeps registration and removal from happening
 * twice.
 */
package device.probe;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

public final class AudioModeSignal extends AudioModeMonitor {
    public final AudioModeListener modeListener = new AudioModeListener(this);
    public boolean listening;

    public AudioModeSignal(AudioManager mRootAudioManager) {
        super(mRootAudioManager);
    }

    @Override
    public final void removeListener(AudioSignalListener listener) {
        // The listener is removed before the emptiness check, so unregistering happens only once
        // the last listener is gone.
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            synchronized (this) {
                if (!this.listening) {
                    return;
                }

                this.audioManager.removeOnModeChangedListener(modeListener);
                this.listening = false;
            }
        }
    }

    @Override
    public final void startListening() {
        // With no listeners nothing is registered, so within this class only addListener leads to
        // a registration.
        if (!this.listeners.isEmpty()) {
            synchronized (this) {
                if (!this.listening) {
                    AudioManager audioManager = this.audioManager;
                    AudioModeListener listener = this.modeListener;
                    // Any earlier handler thread is stopped first, so a restart after removal does
                    // not leave the previous thread running alongside the new one.
                    super.stopHandlerThread();
                    Handler handler;

                    this.handlerThread = new HandlerThread("AudioStateBaseListener");
                    this.handlerThread.start();

                    handler = new Handler(this.handlerThread.getLooper());
                    // Mode 0 makes the executor post each callback to this handler, so
                    // onModeChanged runs on the new thread rather than on the caller's.
                    LooperExecutor looperExecutor = new LooperExecutor(handler, 0);
                    audioManager.addOnModeChangedListener(looperExecutor, listener);
                    this.listening = true;
                }
            }
        }
    }

    @Override
    public final void addListener(AudioSignalListener listener) {
        this.listeners.add(listener);
        this.startListening();
    }

    @Override
    public final void release() {
        this.listeners.clear();
        // The thread is stopped before unregistering. The flag check below makes a second release
        // a no-op for the registration.
        super.stopHandlerThread();
        synchronized (this) {
            if (!this.listening) {
                return;
            }

            this.audioManager.removeOnModeChangedListener(modeListener);
            this.listening = false;
        }
    }
}
