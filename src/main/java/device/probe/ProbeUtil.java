/*
 * Extends the cache store with static text helpers for collectors.
 */
package device.probe;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/** The collectors' store, and their text helpers. */
public class ProbeUtil extends VectorActionUpdate {

    public static String fromBytes(byte[] bytes) {
        return decode(bytes);
    }

    public static String formatName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        // Only the first character is upper-cased, so "wifi" gives "Wifi". Null and empty names
        // come back as given.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    public static String formatCoordinate(double value) {
        // Locale.US keeps a dot as the decimal separator, with six decimals, so 1.5 gives
        // "1.500000".
        return String.format(Locale.US, "%.6f", value);
    }

    public static HashSet setOf(Object[] items) {
        return new HashSet(Arrays.asList(items));
    }
}
