/*
 * Lists the packages that declare a VPN service as a comma-separated string, cached for one minute
 * through CacheAware. Within that minute the cached string is returned without querying the
 * PackageManager.
 */
package device.probe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import compat.ResolveInfoFlagsCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class VpnAppsSignal extends ProbeBase implements CacheAware{

    /**
     * One minute, set in the static block: 60000 ms.
     */
    public static final long cacheTimeoutMillis;
    public final PackageManager packageSource;
    public final ProbeUtil store;

    public VpnAppsSignal(PackageManager packageSource, ProbeUtil store) {
        super(zone.bi.mobile.fingerprint.api.FingerprintType.VpnApps);
        this.packageSource = packageSource;
        this.store = store;
    }

    @Override
    public final ProbeUtil getStore() {
        return this.store;
    }

    @Override
    public Serializable collect() {
        String result = (String)this.getCachedValue(VpnAppsSignal.cacheTimeoutMillis);
        if (result == null) {
            ArrayList<String> packageNames = new ArrayList<>();
            PackageManager packageManager = this.packageSource;
            List<ResolveInfo> services;
            // API 33 and later pass flags built by ResolveInfoFlagsCompat; older levels pass
            // GET_META_DATA as an int. Both query the same intent action.
            if (Build.VERSION.SDK_INT >= 33) {
                services = packageManager.queryIntentServices(new Intent("android.net.VpnService"), ResolveInfoFlagsCompat.metaDataFlags());
            } else {
                services = packageManager.queryIntentServices(new Intent("android.net.VpnService"), PackageManager.GET_META_DATA);
            }

            if (services != null) {
                for (ResolveInfo info : services) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    // Entries without service info are skipped.
                    if (serviceInfo != null) {
                        packageNames.add(serviceInfo.packageName);
                    }
                }
            }

            // A package with several VPN services appears once. HashSet iteration has no fixed
            // order, so the order of names within the string can vary between runs.
            Set<String> uniqueNames = new HashSet<>(packageNames);
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = uniqueNames.iterator();

            while(iterator.hasNext()) {
                String name = iterator.next();
                builder.append(name).append(',');
            }

            if (builder.length() > 0) {
                // Drops the trailing comma, so "a.vpn,b.vpn," becomes "a.vpn,b.vpn". With no
                // packages the result is "".
                builder.setLength(builder.length() - 1);
            }

            result = builder.toString();
            // An empty result is cached too, so a device with no VPN apps is not queried again
            // within the minute.
            this.cacheValue(result);
        }

        return result;
    }

    static {
        cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(1L);
    }
}
