/*
 * Previews the email entry screen in its idle content state, with the default preview config, a
 * remembered notice sender, null and false for the optional arguments, and no-op callbacks.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.bumptech.glide.c_2
import ru.evtatia.sdk.auth.ui.compose.previewConfigDefault

@Preview
@Composable
private fun EmailEnterScreenPreview() {
    val noticeSender = remember { c_2.b(0, 7, null) }

    EmailEnterScreen(
        EmailEnterUiState.Content(
            isProgress = false,
        ),
        noticeSender,
        previewConfigDefault,
        null,
        false,
        null,
        {},
        {},
        {}
    )
}
