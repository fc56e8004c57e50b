/*
 * Zero-argument function that finishes the stored activity through one of two helpers: kind 0
 * calls PasswordFinishControllerKt.finishActivity, and any other kind calls
 * AuthNavHostKt$AuthFinishingSuccessContent.finishActivity. It returns that helper's result.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import android.app.Activity;

import ru.evtatia.sdk.auth.router.auth.AuthNavHostKt$AuthFinishingSuccessContent;

public final class ActivityProvider implements N8.a_2 {
    public final int kind;
    public final Activity activity;

    public ActivityProvider(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PasswordFinishControllerKt.finishActivity(this.activity);
            default:
                return AuthNavHostKt$AuthFinishingSuccessContent.finishActivity(this.activity);
        }
    }
}
