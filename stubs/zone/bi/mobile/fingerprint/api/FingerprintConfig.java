// Stand-in for the fingerprint SDK's public API (zone.bi.mobile.fingerprint, not served): how long
// a collected value stays cached.
package zone.bi.mobile.fingerprint.api;

public final class FingerprintConfig {
    public final long cacheTimeoutMillis;

    public FingerprintConfig(long cacheTimeoutMillis) {
        this.cacheTimeoutMillis = cacheTimeoutMillis;
    }
}
