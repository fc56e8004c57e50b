package device.probe;

import java.util.concurrent.ConcurrentHashMap;
import zone.bi.mobile.fingerprint.api.FingerprintType;

/** The collectors' cache: one timed entry per signal type. */
public class VectorActionUpdate {
    private final ConcurrentHashMap<FingerprintType, CacheEntry> entries = new ConcurrentHashMap<>();

    public CacheEntry get(FingerprintType type) {
        return entries.get(type);
    }

    public void put(FingerprintType type, CacheEntry entry) {
        if (entry == null) {
            entries.remove(type);
        } else {
            entries.put(type, entry);
        }
    }

    /** The strings the code hides stay hidden: this gives no plain text. */
    public static String decode(byte[] bytes) {
        return "";
    }
}
