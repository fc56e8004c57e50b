package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.evtatia.sdk.gui.gui.R

/** Text in the kit's caption1 style; attributes set in a layout take precedence over the style. */
class TextCaption1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs, 0, R.style.Gui_Text_Caption1)
