/*
 * Draws a fixed explanation screen with no state of its own: a top bar with a close icon over a
 * column holding a title and a description from string resources.
 */
package ru.evtatia.sdk.auth.identification.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/**
 * What identification is and why it is asked for; opened from the informer on the phone entry
 * screen, left by [onBackPress].
 */
@Composable
internal fun IdentificationInfoScreen(onBackPress: () -> Unit) {
    // systemBarsPadding keeps the bar and the text clear of the status and navigation bars, and
    // the close icon calls onBackPress. The column adds the scaffold's paddings plus a horizontal
    // spaceM margin.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBarDefault(
                title = null, navigationIcon = painterResource(R.drawable.ic_close_m),
                onNavigationClick = onBackPress,
            )
        },
        backgroundColor = ThemeColorsProvider.backgroundColor(YooTheme),
    ) { paddings ->
        Column(modifier = Modifier.fillMaxSize().padding(paddings).padding(horizontal = YooTheme.dimens.spaceM)) {
            // Both texts come from resources, so they follow the device locale.
            Text(text = stringResource(R.string.auth_identification_info_title), style = YooTheme.typography.title1)
            // The description takes the theme's description colour and is kept apart from the
            // title by a vertical spaceM padding.
            Text(
                text = stringResource(R.string.auth_identification_info_description),
                color = ThemeTextStyleHelper.descriptionColor(YooTheme),
                style = YooTheme.typography.body,
                modifier = Modifier.padding(vertical = YooTheme.dimens.spaceM),
            )
        }
    }
}
