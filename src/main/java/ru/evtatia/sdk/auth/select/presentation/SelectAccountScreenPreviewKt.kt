/*
 * Compose previews of the account selection screen. The Webbankir preview applies the Webbankir
 * palette and delegates rendering to WebbankirPreviewContent. The two default previews call
 * SelectAccountScreen directly with the same settings and differ only in the account list they
 * pass. Each preview creates its notice sender inside remember and wires no-op callbacks.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bumptech.glide.c_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.accounts
import ru.evtatia.sdk.auth.ui.compose.accountsMax
import ru.evtatia.sdk.auth.ui.compose.webbankirPalette
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
private fun SelectAccountScreenContentWebbankirPreview() {
    // remember runs this factory once per composition, so recompositions reuse the same notice
    // sender instead of building a new one.
    val noticeSender = remember { c_2.b(0, 7, null) }
    YooTheme(webbankirPalette) {
        WebbankirPreviewContent(noticeSender).render()
    }
}

/**
 * These top-level no-ops give stable function references, and wrapping them in remember keeps the
 * callbacks unchanged across recompositions.
 */
private fun previewFirstNoop() = Unit

private fun previewSecondNoop() = Unit

private fun previewIgnoreText(ignoreText: String) = Unit

@Composable
private fun SelectAccountScreenProgressDefaultPreview() {
    val noticeSender = remember { c_2.b(0, 7, null) }
    SelectAccountScreen(
        uiState = SelectAccountUiState.Content,
        noticeSender = noticeSender,
        processType = ProcessType.ENROLLMENT,
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accountList = accounts,
        isAccountExchangeExperimentEnabled = true,
        canBeWithoutAccount = true,
        onAddAccount = remember { ::previewFirstNoop },
        onSkip = remember { ::previewSecondNoop },
        onPhoneNumberInput = remember { ::previewIgnoreText },
    )
}

/**
 * The second preview has its own no-op set, mirroring the first.
 */
private fun preview2FirstNoop() = Unit

private fun preview2SecondNoop() = Unit

private fun preview2IgnoreText(ignoreText: String) = Unit

@Composable
private fun SelectAccountScreenProgressDefaultPreview2() {
    val noticeSender = remember { c_2.b(0, 7, null) }
    // Identical to the previous preview except that it passes accountsMax instead of accounts.
    SelectAccountScreen(
        uiState = SelectAccountUiState.Content,
        noticeSender = noticeSender,
        processType = ProcessType.ENROLLMENT,
        productType = Config.ProductType.DEFAULT,
        remoteConfig = null,
        accountList = accountsMax,
        isAccountExchangeExperimentEnabled = true,
        canBeWithoutAccount = true,
        onAddAccount = remember { ::preview2FirstNoop },
        onSkip = remember { ::preview2SecondNoop },
        onPhoneNumberInput = remember { ::preview2IgnoreText },
    )
}
