/*
 * Lets a probe keep its last Serializable result in a shared VectorActionUpdate store, keyed by
 * its ProbeBase type, and read it back only while it is younger than a given age. Both default
 * methods cast this to ProbeBase, so an implementer must also extend ProbeBase.
 */
package device.probe;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public interface CacheAware {
    public static final long CACHE_LIFETIME = TimeUnit.DAYS.toMillis(999);


    default void cacheValue(Serializable serializable) {
        VectorActionUpdate vectorActionUpdate = this.getCacheStore();
        ProbeBase probeBase = (ProbeBase) this;
        // Passing null stores null under the type, so the next read returns null.
        vectorActionUpdate.put(probeBase.type, serializable == null ? null : new CacheEntry(serializable));
    }

    VectorActionUpdate getCacheStore();

    default Serializable getCachedValue(long j) {
        CacheEntry cacheEntry = getCacheStore().get(((ProbeBase) this).type);
        // With age j = 5000 and an entry stored at time t, reads before t + 5000 return the value
        // and reads from t + 5000 on return null.
        if (cacheEntry == null || cacheEntry.timestamp + j <= System.currentTimeMillis()) {
            return null;
        }
        return cacheEntry.value;
    }
}
