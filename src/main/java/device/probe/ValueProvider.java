/*
 * Declares one no-argument method that returns an Object when asked.
 */
package device.probe;

public interface ValueProvider {
    Object get();
}
