/*
 * Renders the account selection screen for the Webbankir product, using the remote config from
 * previewConfigWebbankir and the accountsMax list. canBeWithoutAccount is false here, unlike the
 * default previews. The caller supplies the notice sender and wraps render in the theme.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import notice.NoticeSender
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.accountsMax
import ru.evtatia.sdk.auth.ui.compose.previewConfigWebbankir

internal class WebbankirPreviewContent(
    private val noticeSender: NoticeSender,
) {

    @Composable
    fun render() {
        SelectAccountScreen(
            uiState = SelectAccountUiState.Content,
            noticeSender = noticeSender,
            processType = ProcessType.ENROLLMENT,
            productType = Config.ProductType.WEBBANKIR,
            remoteConfig = previewConfigWebbankir.remoteConfig,
            accountList = accountsMax,
            isAccountExchangeExperimentEnabled = true,
            canBeWithoutAccount = false,
            onAddAccount = remember { ::emptyAction },
            onSkip = remember { ::emptyActionSecond },
            onPhoneNumberInput = remember { ::ignoreText },
        )
    }

    /**
     * The companion no-ops give render stable callback references, and remember keeps those
     * references the same across recompositions.
     */
    private companion object {
        fun emptyAction() = Unit

        fun emptyActionSecond() = Unit

        fun ignoreText(text: String) = Unit
    }
}
