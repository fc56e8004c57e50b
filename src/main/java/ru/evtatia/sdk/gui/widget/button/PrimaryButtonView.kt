package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import ru.evtatia.sdk.gui.gui.R

/** The kit's main action button: filled with the tint colour. Attributes set in a layout take precedence over the style. */
class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs, 0, R.style.Gui_Button_Primary)
