/*
 * Collector failure that either wraps a cause or passes fixed extra arguments to
 * FingerprintException.
 */
package device.probe;

public final class CollectorException extends FingerprintException {
   public CollectorException(String message) {
      super(message, "", -1);
   }

   public CollectorException(String message, Throwable cause) {
      super(message, cause);
   }
}
