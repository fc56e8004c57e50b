package device.probe;

import android.media.AudioManager;

/**
 * The audio state before API 31, which has no mode listener: while it holds audio focus, a change
 * of focus (a call starting or ending) makes it read the mode again a moment later.
 */
public final class AudioFocusMonitor extends AudioModeMonitor implements AudioManager.OnAudioFocusChangeListener {
    public static final long RECHECK_DELAY_MILLIS = 500L;
    public final DelayedCallback scheduler = new DelayedCallback();
    public boolean focusHeld;

    public AudioFocusMonitor(AudioManager audioManager) {
        super(audioManager);
    }

    @Override
    public void addListener(AudioSignalListener listener) {
        this.listeners.add(listener);
        startListening();
    }

    @Override
    public void startListening() {
        if (!this.listeners.isEmpty()) {
            new DeferredRunnable(this, 0).run();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        scheduler.schedule(new DeferredRunnable(this, 1), RECHECK_DELAY_MILLIS);
    }

    public synchronized void acquireFocus() {
        if (!focusHeld) {
            focusHeld = audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    public void abandonFocus(AudioFocusMonitor owner) {
        audioManager.abandonAudioFocus(owner);
    }

    @Override
    public void release() {
        super.release();
        scheduler.reset();
        if (focusHeld) {
            abandonFocus(this);
            focusHeld = false;
        }
    }
}
