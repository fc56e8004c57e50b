/*
 * Checks the business logic of several outcome screens by calling each logic directly with a state
 * and an action and reading the Out it returns. Each logic gets a lambda that records effects into
 * a list, plus lambdas that produce actions, here fixed ones. An Out's sources are suspend
 * functions, and running them is what sends the step's effects. effectsOf runs them and then
 * drains the list, so each check sees only the effects of the step under test.
 */
package ru.evtatia.sdk.auth.finishing

import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpBusinessLogic
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.auth.finishing.failure.impl.AuthFinishingFailureBusinessLogic
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureBusinessLogic
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaBusinessLogic
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdBusinessLogic
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationBusinessLogic
import ru.evtatia.sdk.march.Out
import org.threeten.bp.OffsetDateTime

/** Outcome screens: which effect each action of the user leads to. */
@RunWith(RobolectricTestRunner::class)
class OutcomeLogicTest {

    /** The effects the step [out] shows before it waits for the user. */
    private fun <S, A, E> effectsOf(out: Out<S, A>, effects: MutableList<E>): List<E> {
        // The sources run one after another inside one blocking call; the values they return are
        // dropped here.
        runBlocking { out.sources.forEach { it() } }
        // The effects are copied before the list is cleared, so the returned list stays intact and
        // the next call starts from an empty one.
        return effects.toList().also { effects.clear() }
    }

    @Test
    fun finishingFailureActionsLeadToSupportOrClosing() {
        val effects = mutableListOf<AuthFinishingFailure.Effect>()
        // Here the effect recorder is the first argument and the action lambda the second; the
        // other logics below take their lambdas in another order.
        val logic = AuthFinishingFailureBusinessLogic({ effects += it }, { AuthFinishingFailure.Action.Confirm })
        val state = AuthFinishingFailure.State.Content(showSupportButton = true)
        val expected = mapOf(
            AuthFinishingFailure.Action.OpenContacts to AuthFinishingFailure.Effect.ShowContactsDialog,
            AuthFinishingFailure.Action.OpenEmail to AuthFinishingFailure.Effect.SendEmail,
            AuthFinishingFailure.Action.OpenPhone to AuthFinishingFailure.Effect.CallPhone,
            AuthFinishingFailure.Action.Confirm to AuthFinishingFailure.Effect.Finish,
        )
        // Every action keeps the content state unchanged and sends exactly its one mapped effect.
        expected.forEach { (action, effect) ->
            val out = logic(state, action)
            assertEquals(state, out.state)
            assertEquals(listOf(effect), effectsOf(out, effects))
        }
    }

    @Test
    fun helpOpensSupportAndOauthFailureClosesTheProcess() {
        val helpEffects = mutableListOf<ConfirmationHelp.Effect>()
        val help = ConfirmationHelpBusinessLogic({ helpEffects += it }, { ConfirmationHelp.Action.ShowSupport })
        val helpOut = help(ConfirmationHelp.State.Content, ConfirmationHelp.Action.ShowSupport)
        assertEquals(listOf(ConfirmationHelp.Effect.ShowSupport), effectsOf(helpOut, helpEffects))

        val oauthEffects = mutableListOf<OauthFailure.Effect>()
        val oauth = OauthFailureBusinessLogic({ oauthEffects += it }, { OauthFailure.Action.Exit })
        val oauthOut = oauth(OauthFailure.State.Content, OauthFailure.Action.Exit)
        assertEquals(listOf(OauthFailure.Effect.CloseScreen), effectsOf(oauthOut, oauthEffects))
    }

    @Test
    fun providerRedirectWithoutCodeEndsWithoutResult() {
        val effects = mutableListOf<Esia.Effect>()
        // The Esia logic takes its effect recorder second, between two lambdas that produce
        // actions.
        val logic = EsiaBusinessLogic({ Esia.Action.Cancel }, { effects += it }, { Esia.Action.Cancel })
        // A redirect carrying an error and no code finishes without a result.
        val declined = Uri.parse("evtatia-sdk-auth://esia/redirect?error=access_denied&state=s")
        effectsOf(logic(Esia.State.Waiting, Esia.Action.DeeplinkReceived(declined)), effects)
            .let { assertEquals(listOf(Esia.Effect.Finish), it) }
        // A redirect carrying a code succeeds and hands the whole redirect URI on in the effect.
        val granted = Uri.parse("evtatia-sdk-auth://esia/redirect?code=c1&state=s")
        effectsOf(logic(Esia.State.Waiting, Esia.Action.DeeplinkReceived(granted)), effects)
            .let { assertEquals(listOf(Esia.Effect.Success(granted)), it) }
    }

    @Test
    fun sberIdAsksFirstOnlyWhenGivenADialogText() {
        val effects = mutableListOf<SberId.Effect>()
        val logic = SberIdBusinessLogic({ SberId.Action.Cancel }, { effects += it }, { SberId.Action.Cancel })
        // With the dialog flag, the logic stays empty and asks first; without it, it goes straight
        // to waiting and opens.
        val asking = logic.start(showDialog = true)
        assertEquals(SberId.State.Empty, asking.state)
        assertEquals(listOf(SberId.Effect.OpenSberDialog), effectsOf(asking, effects))
        val opening = logic.start(showDialog = false)
        assertEquals(SberId.State.Waiting, opening.state)
        assertEquals(listOf(SberId.Effect.Open), effectsOf(opening, effects))
    }

    @Test
    fun waitSheetClosesOnceItsTimeIsOver() {
        val effects = mutableListOf<WaitConfirmation.Effect>()
        // A fixed clock, returned by the last lambda, makes the expiry check below repeatable.
        val now = OffsetDateTime.parse("2026-01-01T10:00:00Z")
        val logic = WaitConfirmationBusinessLogic(
            { WaitConfirmation.Action.TimeIsOver }, { effects += it }, { WaitConfirmation.Action.TimeIsOver }, { now }
        )
        // The end time is one second before the clock's now, so the second source yields
        // TimeIsOver when run.
        val waiting = logic.start(now.minusSeconds(1))
        assertEquals(WaitConfirmation.Action.TimeIsOver, runBlocking { waiting.sources[1]() })
        // Feeding that action back into the logic closes the sheet.
        val closing = logic(waiting.state, WaitConfirmation.Action.TimeIsOver)
        assertEquals(listOf(WaitConfirmation.Effect.Close), effectsOf(closing, effects))
    }
}
