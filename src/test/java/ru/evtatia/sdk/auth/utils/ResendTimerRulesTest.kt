/*
 * Tests CountDownTimerManager directly, and the countdown inside WaitConfirmationScreen. The
 * timer's two callbacks write into the ticks and finished fields; in the Compose test, finished is
 * reused to count onDismiss calls instead. Time is moved by idling Robolectric's main looper for a
 * set duration, which is what makes the countdowns tick and end here.
 */
package ru.evtatia.sdk.auth.utils

import android.os.Looper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import java.time.Duration
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationScreen
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationUiState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The resend timer behind the code-confirmation screens. */
@RunWith(RobolectricTestRunner::class)
class ResendTimerRulesTest {

    @get:Rule
    val compose = createComposeRule()

    private val ticks = mutableListOf<Long>()
    private var finished = 0
    /**
     * JUnit makes a fresh instance per test, so ticks, finished and the timer start clean every
     * time.
     */
    private val timer = CountDownTimerManager(onTick = { ticks += it }, onFinish = { finished++ })

    @Test
    fun `with no limit or a passed one resend is allowed at once`() {
        timer.startTimerIfNeed(null)
        timer.startTimerIfNeed(OffsetDateTime.now().minusSeconds(1))

        // A null limit and a past one each call onFinish at once with no tick in between: two
        // calls, two finishes.
        assertEquals(2, finished)
        assertTrue(ticks.isEmpty())
    }

    @Test
    fun `a future limit counts down each second and then allows resend`() {
        timer.startTimerIfNeed(OffsetDateTime.now().plusSeconds(3))
        // A limit three seconds ahead does not finish on start.
        assertEquals(0, finished)

        // Four seconds pass the three-second limit with margin; the ticks only have to be two or
        // more and decreasing, because the exact count depends on when the first one fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertTrue("ticks: $ticks", ticks.size >= 2 && ticks.first() > ticks.last())
        assertEquals(1, finished)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun `the wait sheet's countdown stops once the sheet is gone`() {
        // Compose state, so flipping it removes WaitConfirmationScreen from the composition.
        var shown by mutableStateOf(true)
        compose.setContent {
            YooTheme {
                if (shown) WaitConfirmationScreen(
                    WaitConfirmationUiState.Content(OffsetDateTime.now().plusSeconds(3)),
                    SheetState(skipPartiallyExpanded = true, density = Density(1f), initialValue = SheetValue.Expanded),
                    onDismiss = { finished++ }
                )
            }
        }
        // The sheet goes away with about three seconds still left on its countdown.
        compose.runOnIdle { shown = false }
        compose.waitForIdle()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        // Idling past that deadline never reached onDismiss, so the countdown did not outlive the
        // sheet.
        assertEquals(0, finished)
    }
}
