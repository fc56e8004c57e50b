/*
 * Relays a SafetyNet task's completion to VerifyAppsCheck.onVerifyResult, which reads the outcome.
 * onFailure does nothing, so a failed task is handled only through the completion callback.
 */
package device.probe;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class SafetyNetTaskListener implements OnFailureListener, OnCompleteListener {

    public final VerifyAppsCheck owner;

    public SafetyNetTaskListener(VerifyAppsCheck owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        owner.onVerifyResult(task);
    }

    @Override
    public void onFailure(Exception exception) {
        // failures are ignored; the result stays unset
    }
}
