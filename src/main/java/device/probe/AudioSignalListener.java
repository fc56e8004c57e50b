/*
 * Adds no members of its own to ModeChangeListener; it is the type AudioFocusMonitor.addListener
 * accepts.
 */
package device.probe;

public interface AudioSignalListener extends ModeChangeListener {
}
