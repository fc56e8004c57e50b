/*
 * Shows one validation rule as a row with a check icon and a line of text. Validity changes only
 * the colours and the accessibility state: the icon stays the same and is only tinted differently.
 * An invalid rule is marked disabled in semantics, so screen readers report it as unmet instead of
 * just showing it greyed out.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ValidateTextView(
    text: String,
    isValid: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.semantics {
            // Semantics are left untouched when valid, so only unmet rules carry the disabled
            // flag.
            if (!isValid) {
                disabled()
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same check drawable is used in both states; only its tint reflects validity.
        Icon(
            painter = painterResource(id = R.drawable.ic_apply_m),
            contentDescription = null,
            tint = if (isValid) YooTheme.colors.theme.icon.symbolDefault
            else YooTheme.colors.type.secondary,
        )
        // Start padding separates the text from the icon and is applied to the text itself, not to
        // the caller's modifier.
        Text(
            text = text,
            modifier = Modifier.padding(start = YooTheme.dimens.spaceXS),
            color = if (isValid) YooTheme.colors.type.primary
            else YooTheme.colors.type.secondary,
            style = YooTheme.typography.body,
        )
    }
}
