/*
 * Keeps the previous state, whether the current call was incoming, and when it began, so each new
 * state can be read against the one before it.
 */
package device.probe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import java.util.Date;

/** Turns PHONE_STATE broadcasts (idle, ringing, off hook) into the listener's call events. */
public final class PhoneStateReceiver extends BroadcastReceiver {
    public final CallStateListener listener;
    /**
     * Starts at idle, so a first idle broadcast is ignored.
     */
    private String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    private boolean incoming;
    private Date callStart;

    public PhoneStateReceiver(CallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Missing or repeated states are dropped, so each transition reaches the listener only
        // once.
        if (state == null || state.equals(lastState)) {
            return;
        }
        Date now = new Date();
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            incoming = true;
            callStart = now;
            listener.onIncomingCallRinging(now);
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // Off hook straight after ringing means the ringing call was answered, and off hook
            // from any other state means an outgoing call.
            if (lastState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                listener.onIncomingCallAnswered(now);
            } else {
                incoming = false;
                listener.onOutgoingCallStarted(now);
            }
            callStart = now;
        } else if (lastState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            listener.onMissedCall(callStart);
        } else if (incoming) {
            listener.onIncomingCallEnded(callStart, now);
        } else {
            listener.onOutgoingCallEnded(callStart, now);
        }
        lastState = state;
    }
}
