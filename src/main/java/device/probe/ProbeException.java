/*
 * A collector failure with a message and a numeric code; for example, GpsStatusCollector throws
 * code 1 when it has no LocationManager.
 */
package device.probe;

public final class ProbeException extends FingerprintException {
    public ProbeException(String message, int code) {
        super(message, "", code);
    }
}
