package device.probe;

import android.content.Context;

/** Receives the Verify Apps state: 1 on, 0 off, null unknown. */
public class SafetyNetCallback {
    public final Context context;
    public volatile Integer result;

    public SafetyNetCallback(Context context) {
        this.context = context;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
