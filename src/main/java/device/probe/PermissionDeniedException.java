/*
 * A checked exception for one denied permission, whose message is that permission's enum name.
 */
package device.probe;

public final class PermissionDeniedException extends Exception {
    public final AndroidPermission permission;

    public PermissionDeniedException(AndroidPermission permission) {
        super(permission.name());
        this.permission = permission;
    }
}
