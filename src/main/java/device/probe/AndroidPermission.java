/*
 * Lists four permission names. DETECT_SCREEN_CAPTURE is the one that API 34 screen capture
 * callbacks need.
 */
package device.probe;

public enum AndroidPermission {
    READ_PHONE_STATE, ACCESS_COARSE_LOCATION, DETECT_SCREEN_CAPTURE, READ_EXTERNAL_STORAGE
}
