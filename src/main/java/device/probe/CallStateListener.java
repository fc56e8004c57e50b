/*
 * Receives phone call transitions by direction. Each end callback gets both start and end times;
 * the others get the moment of the event.
 */
package device.probe;

import java.util.Date;

public interface CallStateListener {
    void onIncomingCallRinging(Date callTime);

    void onIncomingCallAnswered(Date callTime);

    void onIncomingCallEnded(Date startTime, Date endTime);

    void onOutgoingCallStarted(Date callTime);

    void onOutgoingCallEnded(Date startTime, Date endTime);

    void onMissedCall(Date callTime);
}
