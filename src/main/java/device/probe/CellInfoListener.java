/*
 * Cell-info update callback whose onCellInfo ignores every list it receives.
 */
package device.probe;

import android.telephony.TelephonyManager;

import java.util.List;

public final class CellInfoListener extends TelephonyManager.CellInfoCallback {
    @Override
    public final void onCellInfo(List list) {
    }
}
