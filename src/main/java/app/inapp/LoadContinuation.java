/*
 * Continuation state for InAppMessageManager.collectDelayed. On resume it stores the result, sets
 * the sign bit of label and calls collectDelayed again, passing itself.
 */
package app.inapp;

public final class LoadContinuation extends F8.c_2 {
    public Object result;
    public int label;
    public final InAppMessageManager this$0;

    public LoadContinuation(InAppMessageManager inAppMessageManager, F8.c_2 continuation2) {
        super(continuation2);
        this.this$0 = inAppMessageManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return InAppMessageManager.collectDelayed(this.this$0, this);
    }
}
