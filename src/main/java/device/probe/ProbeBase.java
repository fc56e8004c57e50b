/*
 * Subclasses override computeValue() or collect(). getCachedValue() needs a getConfig() override,
 * because the default getter chain returns null.
 */
package device.probe;

import java.io.Serializable;
import zone.bi.mobile.fingerprint.api.FingerprintType;

/**
 * Base of every collector: collectPayload() asks collect(), which by default asks computeValue().
 * A failed collection gives defaultValue() where the collector has one, else the failure is thrown.
 */
public abstract class ProbeBase {
    public final FingerprintType type;

    public ProbeBase(FingerprintType type) {
        this.type = type;
    }

    public Serializable computeValue() {
        throw new ProbeException("no value", 0);
    }

    public Serializable collect() {
        return computeValue();
    }

    public Serializable collectPayload() {
        try {
            return collect();
        } catch (FingerprintException e) {
            Serializable fallback = defaultValue();
            // With the default defaultValue(), which returns null, the original failure is thrown
            // again unchanged.
            if (fallback == null) {
                throw e;
            }
            return fallback;
        }
    }

    public Serializable toSerializable() {
        return collectPayload();
    }

    public Serializable defaultValue() {
        return null;
    }

    public ProbeUtil getConfig() {
        return null;
    }

    public ProbeUtil getStore() {
        return getConfig();
    }

    public VectorActionUpdate getCacheStore() {
        return getStore();
    }

    public Serializable getCachedValue(long lifetimeMillis) {
        CacheEntry entry = getCacheStore().get(type);
        // An entry is fresh while timestamp + lifetime is later than now. Stored at 1000 with a
        // lifetime of 500, it is returned through 1499 and gives null from 1500.
        if (entry == null || entry.timestamp + lifetimeMillis <= System.currentTimeMillis()) {
            return null;
        }
        return entry.value;
    }
}
