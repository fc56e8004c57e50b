/*
 * Calls InAppMessageManager.decode on an empty byte array once, when this class is initialized,
 * and keeps no result.
 */
package device.probe;

public final class ResourceInit {
    static {
        InAppMessageManager.decode(new byte[0]);
    }
}
