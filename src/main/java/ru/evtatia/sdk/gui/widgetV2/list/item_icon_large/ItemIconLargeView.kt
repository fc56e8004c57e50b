package ru.evtatia.sdk.gui.widgetV2.list.item_icon_large

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Large list row with an icon. */
open class ItemIconLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Click on the icon: runs the icon's callback. */
        @JvmStatic
        fun onIconClick(callback: () -> Unit, view: View) = callback()
    }
}
