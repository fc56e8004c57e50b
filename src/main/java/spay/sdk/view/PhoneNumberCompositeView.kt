package spay.sdk.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy

/** The phone number input: "+7" and the number's digits. */
class PhoneNumberCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val input = EditText(context).apply {
        hint = "+7 900 000-00-00"
        inputType = InputType.TYPE_CLASS_PHONE
    }
    private var payStrategy: StateFlow<PayStrategy>? = null

    init {
        orientation = VERTICAL
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var text: String
        get() = input.text.toString()
        set(value) = input.setText(value)

    /** 0 lets the client type the number; any other value shows the merchant's number read-only. */
    fun setInputType(type: Int) {
        input.isEnabled = type == 0
    }

    fun setPayStrategy(strategy: StateFlow<PayStrategy>) {
        payStrategy = strategy
    }
}
