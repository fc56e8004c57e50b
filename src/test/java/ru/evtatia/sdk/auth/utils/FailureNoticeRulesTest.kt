/*
 * Checks the channel extension handleFailure with a ResourceMapper and a wait-time callback. A
 * too-frequent-resend failure goes only to the callback, carrying its next allowed time. Every
 * other failure tried here becomes one ALERT notice with the mapped text. The channel is
 * unlimited, so sending never suspends for a receiver, and tryReceive can check that nothing was
 * sent without waiting.
 */
package ru.evtatia.sdk.auth.utils

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** How the features turn a failure into what the user sees. */
@RunWith(RobolectricTestRunner::class)
class FailureNoticeRulesTest {

    private val notices = Channel<Notice>(Channel.UNLIMITED)
    private val mapper = ResourceMapper(ApplicationProvider.getApplicationContext())
    /**
     * Written only by the callback; stays null unless a failure is routed there.
     */
    private var waitUntil: OffsetDateTime? = null

    private suspend fun handle(failure: ru.evtatia.sdk.auth.api.model.Failure) =
        notices.handleFailure(failure, mapper) { waitUntil = it }

    @Test
    fun `too frequent resend opens the wait sheet and sends no notice`() = runTest {
        val next = OffsetDateTime.now().plusMinutes(1)
        handle(FeatureFailure(ErrorTooFrequentlyResend(next)))

        assertEquals(next, waitUntil)
        // tryReceive returns at once, and a null value means nothing reached the channel.
        assertNull(notices.tryReceive().getOrNull())
    }

    @Test
    fun `other failures become alerts with the mapped text`() = runTest {
        handle(FeatureFailure(ErrorInvalidPassword(attemptsLeft = 2)))
        handle(FeatureFailure(ErrorPasswordRequirementsViolated("Нужна цифра")))
        handle(TechnicalFailure())

        // Exactly three notices in send order, one per failure; receive would suspend if fewer had
        // been sent.
        val sent = List(3) { notices.receive() }
        assertEquals(List(3) { Notice.Type.ALERT }, sent.map { it.type })
        // The requirements text is passed through as given, the other two texts come from
        // resources, and attemptsLeft = 2 does not appear in the password message.
        assertEquals(
            listOf("Неверный пароль", "Нужна цифра", "Нет связи с сервером. Проверьте интернет и попробуйте ещё раз"),
            sent.map { it.text }
        )
        assertNull(waitUntil)
    }
}
