/*
 * Holds the permissions listed here, READ_PHONE_STATE only, in a static set built once at class
 * load.
 */
package device.probe;

import java.util.HashSet;

public final class RequiredPermissions {

    public static final HashSet permissions;

    static {
        permissions = ProbeUtil.setOf(new AndroidPermission[]{
                AndroidPermission.READ_PHONE_STATE,
        });
    }
}
