/*
 * Flow collector that formats each emitted TextItem with StageBase.formatText and the held
 * context, then writes the result into one text view chosen by mode.
 */
package com.tallara;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CardTextBinder implements FlowCollector {
    public final int mode;
    public final CardTextViews binding;
    public final Context context;

    public CardTextBinder(CardTextViews cardTextsViews, Context context, int mode) {
        this.mode = mode;
        this.binding = cardTextsViews;
        this.context = context;
    }
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Mode 0 targets the title view; every other mode value, not just 1, targets the
        // description view.
        switch(this.mode) {
            case 0:
                binding.titleView.setText(StageBase.formatText((TextItem)value, context));
                return Unit.INSTANCE;
            default:
                binding.descriptionView.setText(StageBase.formatText((TextItem)value, context));
                return Unit.INSTANCE;
            }
    }
}
