package device.probe;

import android.telephony.TelephonyCallback;

/** The API 31+ service state callback that ServiceStateListener2 fills in. */
public abstract class UserVisitManager extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
}
