package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws the entered digits after [phonePrefix], placed into the [maskChar] slots of [mask]
 * ("9001234567" with "000 000-00-00" shows "+7 900 123-45-67"). A separator is drawn only once a
 * digit follows it; digits beyond the mask are drawn after it. The cursor follows the digits.
 */
internal class PhoneMaskTransformation(
    private val phonePrefix: String,
    private val mask: String,
    private val maskChar: Char,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // positions[i]: where the i-th entered character ends in the output
        val positions = IntArray(digits.length + 1)
        val out = StringBuilder(phonePrefix)
        positions[0] = out.length
        var next = 0
        for (slot in mask) {
            if (next == digits.length) break
            if (slot == maskChar) {
                out.append(digits[next++])
                positions[next] = out.length
            } else {
                out.append(slot)
            }
        }
        while (next < digits.length) {
            out.append(digits[next++])
            positions[next] = out.length
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = positions[offset.coerceIn(0, digits.length)]

            override fun transformedToOriginal(offset: Int) =
                positions.indexOfFirst { it >= offset }.takeIf { it >= 0 } ?: digits.length
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

/** The country's calling code as drawn before the entered digits: "+7" with " " gives "+7 ". */
internal fun formatPrefix(phonePrefix: String, space: String): String = phonePrefix + space
