/*
 * Interface for an object that reports a single int value.
 */
package device.probe;

public interface ValueSource {

    int getValue();
}
