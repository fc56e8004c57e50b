// Stand-in for the fingerprint SDK's public API (zone.bi.mobile.fingerprint, not served): the
// cache lifetime of the location fields.
package zone.bi.mobile.fingerprint.api;

public final class FingerprintParams {
    public final long key;

    public FingerprintParams(long key) {
        this.key = key;
    }
}
