/*
 * Forwards every audio mode change reported by AudioManager to its AudioModeSignal through
 * setMode(mode, true).
 */
package device.probe;

import android.media.AudioManager;

public final class AudioModeListener implements AudioManager.OnModeChangedListener {

    public final AudioModeSignal owner;

    public AudioModeListener(AudioModeSignal owner) {
        this.owner = owner;
    }

    @Override
    public void onModeChanged(int mode) {
        this.owner.setMode(mode, true);
    }
}
