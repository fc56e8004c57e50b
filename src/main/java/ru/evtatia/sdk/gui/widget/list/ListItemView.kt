package ru.evtatia.sdk.gui.widget.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Base row of the kit's lists. */
open class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Click on the row: runs the item's callback. */
        @JvmStatic
        fun onItemClick(callback: () -> Unit, view: View) = callback()
    }
}
