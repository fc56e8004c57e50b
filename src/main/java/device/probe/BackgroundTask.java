/*
 * Serves as the base for runnable collector work such as CollectorTask, adding nothing to
 * Runnable.
 */
package device.probe;

public abstract class BackgroundTask implements Runnable {
}
