package device.probe;

public final class InAppMessageManager extends DeviceStateUtil {

    /** The strings the code hides stay hidden: this gives no plain text. */
    public static String decode(byte[] bytes) {
        return VectorActionUpdate.decode(bytes);
    }
}
