/*
 * Counts how many SIM slots hold a card and returns the count as a String. The count is cached
 * through CacheAware, so calls within 5 seconds of the last count skip the per-slot queries. The
 * slot total comes from getSupportedModemCount on API 30 and later, and from getPhoneCount before
 * that.
 */
package device.probe;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class SimCardProbe extends ProbeBase implements CacheAware {
    public static final long SIM_TIMEOUT;
    public final VectorActionUpdate cacheStore;
    public final TelephonyManager telephony;

    static {
        SIM_TIMEOUT = TimeUnit.SECONDS.toMillis(5L);
    }

    public SimCardProbe(VectorActionUpdate vectorActionUpdate, TelephonyManager telephonyManager) {
        super(FingerprintType.SimCard);
        this.cacheStore = vectorActionUpdate;
        this.telephony = telephonyManager;
    }

    @Override
    public final VectorActionUpdate getCacheStore() {
        return this.cacheStore;
    }

    @Override
    public final Serializable collect() {
        int simCount;
        TelephonyManager telephonyManager = this.telephony;
        if (telephonyManager == null) {
            // This check runs before the cache lookup, so a missing manager fails even when a
            // count is cached.
            throw new ProbeException("Telephony not supported by the hardware.", 1);
        }
        // Null when no count is stored or the stored one is 5000 ms old or older.
        String str = (String) getCachedValue(SIM_TIMEOUT);
        if (str == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                simCount = telephonyManager.getSupportedModemCount();
            } else {
                simCount = telephonyManager.getPhoneCount();
            }
            int insertedCount = 0;
            for (int slot = 0; slot < simCount; slot++) {
                int simState = telephonyManager.getSimState(slot);
                // PIN required, PUK required, network locked or ready: a card is present
                if (simState == 2 || simState == 3 || simState == 4 || simState == 5) {
                    insertedCount++;
                }
            }
            str = String.valueOf(insertedCount);
            // Stores the new count with the current time, which starts a fresh 5-second window.
            cacheValue(str);
        }
        return str;
    }
}
