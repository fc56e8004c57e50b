/*
 * Checks three behaviours of the Compose kit. The dot mask keeps only the last four digits of a
 * card number. TextInputView's action clears the text and lets the caller's error appear.
 * NoticeHost shows a notice, runs its action and exposes the type of the latest notice through
 * NoticeService. Each UI test builds its content with the compose rule, then drives it by test
 * tags or visible texts.
 */
package ru.evtatia.sdk.guiCompose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.util.formatCardNumberWithDotMask

/** Rules of the UI kit that the sign-in and two-factor screens rely on. */
@RunWith(RobolectricTestRunner::class)
class UiKitRulesTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cardNumberShowsOnlyItsLastFourDigits() {
        // The groups of four are dropped and "•• " is placed before the last four digits.
        assertEquals("•• 4444", "5555 5555 5555 4444".formatCardNumberWithDotMask())
        // An 18-digit number without spaces still keeps only its last four digits, 1234.
        assertEquals("•• 1234", "220012345678901234".formatCardNumberWithDotMask())
        // A number that is only four digits long comes back unchanged, without the dots.
        assertEquals("1234", "1234".formatCardNumberWithDotMask())
    }

    @Test
    fun textFieldClearsOnActionAndShowsItsError() {
        compose.setContent {
            // The state lives in the composition, so onTextChange recomposes the field with the
            // new text and the new error.
            var text by remember { mutableStateOf("secret") }
            YooTheme(darkTheme = false) {
                // The error is derived from the text and is null while the text is not empty.
                TextInputView(text = text, onTextChange = { text = it }, error = if (text.isEmpty()) "Пусто" else null)
            }
        }
        compose.onNodeWithTag("TextInputView.error").assertDoesNotExist()
        // Before focus the action is absent. The click after requestFocus shows that focus brings
        // it in.
        compose.onNodeWithTag("TextInputView.action").assertDoesNotExist()
        compose.onNodeWithTag("TextInputView.field").requestFocus()
        // The click empties the text through onTextChange, and the empty text turns the error on.
        compose.onNodeWithTag("TextInputView.action").performClick()
        compose.onNodeWithTag("TextInputView.field").assertTextEquals("")
        compose.onNodeWithTag("TextInputView.error").assertTextEquals("Пусто")
    }

    @Test
    fun noticeHostShowsTheTypeOfTheLastNoticeAndRunsItsAction() {
        lateinit var service: NoticeService
        compose.setContent {
            // remember keeps one SnackbarHostState across recompositions, and the service is built
            // on it.
            val hostState = remember { SnackbarHostState() }
            // The service escapes the composition here so the test can call show from outside it.
            service = rememberNoticeService(hostState)
            YooTheme(darkTheme = false) { NoticeHost(hostState, service) }
        }
        var retried = false
        // The alert carries the action label "Повторить" and the callback that sets retried.
        compose.runOnIdle { Notice.alert("Ошибка сети", "Повторить") { retried = true }.show(service) }
        compose.onNodeWithText("Ошибка сети").assertExists()
        assertEquals(Notice.Type.ALERT, service.noticeType.value)
        // Clicking the action label runs the callback, which is checked once the UI is idle.
        compose.onNodeWithText("Повторить").performClick()
        compose.runOnIdle { assertTrue(retried) }

        // A second notice replaces the first as the reported type, so ALERT becomes SUCCESS.
        compose.runOnIdle { Notice.success("Готово").show(service) }
        compose.onNodeWithText("Готово").assertExists()
        assertEquals(Notice.Type.SUCCESS, service.noticeType.value)
    }
}
