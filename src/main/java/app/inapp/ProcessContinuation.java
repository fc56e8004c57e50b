/*
 * Continuation state for InAppMessageManager.prefetchInAppConfig. On resume it records the result,
 * sets the sign bit of label and calls prefetchInAppConfig again with itself. The manager given at
 * construction is the one that is re-entered.
 */
package app.inapp;

public final class ProcessContinuation extends F8.c_2 {
    public Object result;
    public int label;
    public final InAppMessageManager this$0;
    public InAppMessageManager this$1;

    public ProcessContinuation(InAppMessageManager inAppMessageManager, F8.c_2 continuation2) {
        super(continuation2);
        this.this$0 = inAppMessageManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever prefetchInAppConfig returns.
        return InAppMessageManager.prefetchInAppConfig(this.this$0, this);
    }
}
