/*
 * Reports the package name of the app that installed this one. It queries the PackageManager until
 * it gets a non-null name and reuses that name on every later call.
 */
package device.probe;

import android.content.Context;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class InstallerPackageProbe extends ProbeBase {
    public final Context context;
    /**
     * Volatile so a name stored by one thread is seen by others; concurrent first calls may each
     * run the query.
     */
    public volatile String installerPackage;

    public InstallerPackageProbe(Context context) {
        super(FingerprintType.InstallationSource);
        this.context = context;
    }

    @Override
    public final Serializable collect() {
        if (this.installerPackage == null) {
            this.installerPackage = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
            if (this.installerPackage == null) {
                // A null installer name throws with code 1 and caches nothing, so the next call
                // queries again.
                throw new ProbeException("pkg == null", 1);
            }
        }
        return this.installerPackage;
    }
}
