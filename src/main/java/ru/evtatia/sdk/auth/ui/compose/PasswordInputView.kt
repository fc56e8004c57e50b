/*
 * Wraps TextInputView as a single-line password field with a password keyboard. The caller owns
 * visibility: isPasswordVisible picks both the masking and the icon, and onEyeButtonClick must
 * flip it for the field to change.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.form.ActionOptions
import ru.evtatia.sdk.guiCompose.views.form.TextInputView

/** A password field: hidden as dots unless [isPasswordVisible]; the eye button toggles it. */
@Composable
fun PasswordInputView(
    value: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    isPasswordVisible: Boolean = false,
    onTextChanged: (String) -> Unit,
    onEyeButtonClick: () -> Unit,
) {
    // The predicate always returns true, so the eye button is shown even when the field is empty.
    // The icon shows eye-off while the text is visible and eye while it is masked, and masking
    // uses PasswordVisualTransformation.
    TextInputView(
        text = value,
        onTextChange = onTextChanged,
        modifier = modifier,
        hint = hint,
        error = error,
        enabled = enabled,
        actionOptions = ActionOptions(
            predicate = { true },
            painter = painterResource(if (isPasswordVisible) R.drawable.ic_eye_off_m else R.drawable.ic_eye_m),
            onClick = onEyeButtonClick,
        ),
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
    )
}
