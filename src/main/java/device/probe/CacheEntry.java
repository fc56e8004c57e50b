/*
 * Pairs a cached value with the time the entry was constructed, in epoch milliseconds.
 */
package device.probe;

import java.io.Serializable;

public final class CacheEntry {
    public final long timestamp = System.currentTimeMillis();
    public final Serializable value;

    public CacheEntry(Serializable value) {
        this.value = value;
    }
}
