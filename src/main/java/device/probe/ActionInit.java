/*
 * Calls VectorActionUpdate.decode on an empty byte array once, when this class is initialized, and
 * keeps no result.
 */
package device.probe;

public final class ActionInit {
    static {
        VectorActionUpdate.decode(new byte[0]);
    }
}
