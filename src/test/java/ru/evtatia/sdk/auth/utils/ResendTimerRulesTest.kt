package ru.evtatia.sdk.auth.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import java.time.Duration

/** The resend timer behind the code-confirmation screens. */
@RunWith(RobolectricTestRunner::class)
class ResendTimerRulesTest {

    private val ticks = mutableListOf<Long>()
    private var finished = 0
    private val timer = CountDownTimerManager(onTick = { ticks += it }, onFinish = { finished++ })

    @Test
    fun `with no limit or a passed one resend is allowed at once`() {
        timer.startTimerIfNeed(null)
        timer.startTimerIfNeed(OffsetDateTime.now().minusSeconds(1))

        assertEquals(2, finished)
        assertTrue(ticks.isEmpty())
    }

    @Test
    fun `a future limit counts down each second and then allows resend`() {
        timer.startTimerIfNeed(OffsetDateTime.now().plusSeconds(3))
        assertEquals(0, finished)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertTrue("ticks: $ticks", ticks.size >= 2 && ticks.first() > ticks.last())
        assertEquals(1, finished)
    }
}
