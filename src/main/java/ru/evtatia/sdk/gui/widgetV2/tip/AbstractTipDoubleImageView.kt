package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Base of the tips that show two images. */
abstract class AbstractTipDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Click on the first image: runs its callback. */
        @JvmStatic
        fun onFirstImageClick(callback: () -> Unit, view: View) = callback()

        /** Click on the second image: runs its callback. */
        @JvmStatic
        fun onSecondImageClick(callback: () -> Unit, view: View) = callback()
    }
}
