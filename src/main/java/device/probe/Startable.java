/*
 * Declares a pair of start and stop callbacks for implementers.
 */
package device.probe;

public interface Startable {
    void onStart();

    void onStop();
}
