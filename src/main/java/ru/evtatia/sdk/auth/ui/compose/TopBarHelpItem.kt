/*
 * Draws the help icon for a top bar as a tappable button whose click is switched on or off by the
 * caller. Its unbounded ripple spreads past the icon's square, and a fixed test tag lets UI tests
 * find it.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun TopBarHelpItem(
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // Remembered so the same source tracks press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Icon(
        painter = painterResource(id = R.drawable.ic_hint_m),
        contentDescription = null,
        modifier = Modifier
            .size(YooTheme.dimens.spaceXL)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false
                ),
                enabled = enabled,
                onClick = onClick
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = YooTheme.colors.theme.icon.symbolAdditional,
    )
}
