package telephony;

import android.content.Context;
import android.telephony.TelephonyManager;
import java.util.List;

/** Reads the cells a TelephonyManager sees; the subclass says how. */
public abstract class CellInfoSource {
    public final Context context;
    public final int mode;

    public CellInfoSource(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public abstract List fetchCellInfo(TelephonyManager telephonyManager);
}
