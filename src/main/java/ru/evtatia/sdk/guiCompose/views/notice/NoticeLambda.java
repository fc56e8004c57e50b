/*
 * Holds a notice state and a changed-flags value, and on each invoke forwards both, together with
 * the two call arguments, to the NoticeKt function that variant selects.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import N8.n_2;

import Z.G1_2;

// Dispatches to one of the notice composables, selected by variant.
public final class NoticeLambda implements n_2 {
    /**
     * 0 selects NoticeInfo and 1 selects NoticeWarning; every other value, negatives included,
     * falls through to NoticeError.
     */
    public final int variant;
    public final G1_2 state;
    public final int changedFlags;

    public NoticeLambda(G1_2 state, int changedFlags, int variant) {
        this.state = state;
        this.changedFlags = changedFlags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The first argument is cast to e0.n_2 and the second is unboxed as Integer before the
        // switch. A null second argument throws NullPointerException, and a wrong type throws
        // ClassCastException, before any notice function runs.
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0:
                G1_2 noticeState = this.state;
                int changed = this.changedFlags;
                return NoticeKt.NoticeInfo(noticeState, changed, composer, flags);
            case 1:
                G1_2 noticeState2 = this.state;
                int changed2 = this.changedFlags;
                return NoticeKt.NoticeWarning(noticeState2, changed2, composer, flags);
            default:
                G1_2 noticeState3 = this.state;
                int changed3 = this.changedFlags;
                return NoticeKt.NoticeError(noticeState3, changed3, composer, flags);
        }
    }
}
