/*
 * Background task that asks SafetyNet whether app verification is enabled and stores the answer in
 * its callback as 1 or 0. run clears the result first; the task completion, handled on
 * TaskRunner.executor, then fills it in.
 */
package device.probe;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;

public final class VerifyAppsCheck extends BackgroundTask {

    public final SafetyNetCallback callback;

    public VerifyAppsCheck(SafetyNetCallback callback) {
        this.callback = callback;
    }


    public final void onVerifyResult(Task task) {
        // A failed task or a null response leaves the result at the null set by run, so null means
        // unknown.
        if (task.isSuccessful() && task.getResult() != null) {
            Integer value = ((SafetyNetApi.VerifyAppsUserResponse) task.getResult()).isVerifyAppsEnabled() ? 1 : 0;
            callback.setResult(value);
        }
    }

    @Override
    public void run() {
        this.callback.setResult(null);

        SafetyNetClient client = SafetyNet.getClient(this.callback.context);
        Task task = client.isVerifyAppsEnabled();
        task.addOnFailureListener(new SafetyNetTaskListener(this));
        // Completion handling runs on TaskRunner.executor, while the failure listener is
        // registered without an executor.
        task.addOnCompleteListener(TaskRunner.executor, new SafetyNetTaskListener(this));
    }
}
