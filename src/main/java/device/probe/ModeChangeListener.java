package device.probe;

/** Told of each change of the audio state (1 to 6, see AudioModeMonitor.setMode). */
public interface ModeChangeListener {
    void onModeChanged(int state);
}
