/*
 * Supplies the cell list for CellInfoSource by requesting a fresh cell-info update and then
 * returning the list the TelephonyManager holds at that moment, or an empty list when it has none.
 */
package device.probe;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import concurrent.TaskExecutor;
import telephony.CellInfoSource;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoProvider extends CellInfoSource {
    public final TaskExecutor updateCallback;

    public CellInfoProvider(Context context, int i) {
        super(context, i);
        this.updateCallback = new TaskExecutor(3);
    }

    @Override
    public final List fetchCellInfo(TelephonyManager telephonyManager) {
        // The request is asynchronous and its callback discards the result, so the list read next
        // is the one already available, not the requested update.
        telephonyManager.requestCellInfoUpdate(this.updateCallback, new CellInfoListener());
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        return allCellInfo != null ? allCellInfo : new ArrayList();
    }
}
