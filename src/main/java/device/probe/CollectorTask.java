package device.probe;

import android.location.LocationManager;
import android.os.Looper;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The slow part of a collector. Kind 2 asks the GPS for a fresh fix for the location snapshot;
 * kind 3 hashes the app's package file (MD5, hex) into the collector's cache.
 */
public final class CollectorTask extends BackgroundTask {
    public final TaskRunner owner;
    public final int kind;

    public CollectorTask(TaskRunner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            MultiSignalCollector collector = (MultiSignalCollector) owner;
            if (collector.locationManager != null
                    && DeviceStateUtil.hasPermission(collector.context, "android.permission.ACCESS_FINE_LOCATION")) {
                collector.locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, collector, Looper.getMainLooper());
            }
            return;
        }
        ApplicationHashCollector collector = (ApplicationHashCollector) owner;
        try (InputStream in = new FileInputStream(collector.context.getPackageCodePath())) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            collector.getConfig().put(collector.type, new CacheEntry(hex.toString()));
        } catch (Exception ignored) {
            // no package file to read: the hash stays missing
        }
    }
}
