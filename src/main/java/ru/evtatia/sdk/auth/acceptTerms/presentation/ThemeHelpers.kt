package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/** The sign-in screens' snackbar host state, one per screen. */
object HostStateFactory {
    fun create(): SnackbarHostState = SnackbarHostState()
}

/** The notice service that shows notices in the screen's host [hostState]. */
object NoticeServiceProvider {

    @Composable
    fun provide(hostState: SnackbarHostState): NoticeService = ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService(hostState)

    @Composable
    fun rememberNoticeService(hostState: SnackbarHostState): NoticeService = provide(hostState)

    @Composable
    fun provideNoticeService(hostState: SnackbarHostState): NoticeService = provide(hostState)
}

/** The theme's colours the sign-in screens paint their backgrounds with. */
object ThemeColorsProvider {

    @Composable
    fun backgroundColor(theme: YooTheme): Color = theme.colors.background.default

    @Composable
    fun defaultWindowColor(theme: YooTheme): Color = theme.colors.background.default

    @Composable
    fun uiKitColorBackgroundLight(colors: YooTheme): Color = colors.colors.background.card
}

/** The theme's text colours of the sign-in screens. */
object ThemeTextStyleHelper {

    @Composable
    fun textColor(theme: YooTheme): Color = theme.colors.text.primary

    @Composable
    fun textSecondaryColor(theme: YooTheme): Color = theme.colors.text.secondary

    @Composable
    fun descriptionColor(theme: YooTheme): Color = theme.colors.text.secondary
}

@Composable
fun YooTheme.backgroundColor(): Color = ThemeColorsProvider.backgroundColor(this)
