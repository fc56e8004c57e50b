package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import ru.evtatia.sdk.gui.gui.R

/** Flat button of a dismissing action: muted grey text. Attributes set in a layout take precedence over the style. */
class FlatButtonDisableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs, 0, R.style.Gui_Button_Flat_Disable)
