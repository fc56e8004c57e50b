/*
 * Adapts a Kotlin no-argument function into a View click listener, so one class serves several
 * widgets. onClick forwards the stored function and the clicked view to a static handler chosen by
 * index.
 */
package ru.evtatia.sdk.gui.utils.notice;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.gui.widget.list.ListItemView;
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemDoubleImageView;
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView;
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView;
import ru.evtatia.sdk.gui.widgetV2.tip.AbstractTipDoubleImageView;

public final class IndexedClickListener implements View.OnClickListener {
    // Selects which view's click handler receives the callback.
    public final int index;
    /**
     * Handed unchanged to the selected handler; this listener never invokes it itself.
     */
    public final Function0 target;

    public IndexedClickListener(int index, Function0 callback) {
        this.index = index;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 6 each pick one handler. Every other value, negatives included, falls to
        // the default, the second-image handler of AbstractTipDoubleImageView, so index 7 and
        // index 42 behave alike.
        switch (this.index) {
            case 0:
                YooNoticeBarKt.onNoticeClick(this.target, view);
                return;
            case 1:
                ListItemView.onItemClick(this.target, view);
                return;
            case 2:
                ItemDoubleImageView.onFirstImageClick(this.target, view);
                return;
            case 3:
                ItemDoubleImageView.onSecondImageClick(this.target, view);
                return;
            case 4:
                ItemIconView.onIconClick(this.target, view);
                return;
            case 5:
                ItemIconLargeView.onIconClick(this.target, view);
                return;
            case 6:
                AbstractTipDoubleImageView.onFirstImageClick(this.target, view);
                return;
            default:
                AbstractTipDoubleImageView.onSecondImageClick(this.target, view);
                return;
        }
    }
}
