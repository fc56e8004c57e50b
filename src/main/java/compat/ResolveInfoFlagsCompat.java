/*
 * Builds ResolveInfoFlags that ask for meta-data; that class exists only from API 33.
 */
package compat;

import android.content.pm.PackageManager;

public final class ResolveInfoFlagsCompat {
    public static PackageManager.ResolveInfoFlags metaDataFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
