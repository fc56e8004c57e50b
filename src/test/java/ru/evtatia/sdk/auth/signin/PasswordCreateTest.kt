/*
 * Tests password creation: PasswordRules and the random generator directly, the UI flags derived
 * from state, and the view model through FeatureHarness over the in-memory backend. The view-model
 * test seeds a PASSWORD_RECOVERY process p1 holding resetBackend's account, so a matching valid
 * pair submitted with ValidateBeforeSubmit must change that account's password and emit
 * ShowNextStep with a finished change process. The same submit with a past expireAt gives
 * ShowExpireDialog.
 */
package ru.evtatia.sdk.auth.signin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessFinished
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Action
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Effect
import ru.evtatia.sdk.auth.password.create.PasswordCreate.State
import ru.evtatia.sdk.auth.password.create.di.AuthPasswordCreateModule
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.password.create.impl.PasswordRules
import ru.evtatia.sdk.auth.password.create.presentation.mapToUiState
import ru.evtatia.sdk.auth.utils.RandomPasswordGenerator

@RunWith(RobolectricTestRunner::class)
class PasswordCreateTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `password rules - eight characters, Latin letters, digits - and the generated password meets them`() {
        // Eight characters with Latin letters and digits pass; seven characters, letters only,
        // digits only or Cyrillic letters fail.
        assertTrue(PasswordRules.isValid("abc12345"))
        assertFalse(PasswordRules.isValid("abc1234"))
        assertFalse(PasswordRules.isValid("abcdefgh"))
        assertFalse(PasswordRules.isValid("12345678"))
        assertFalse(PasswordRules.isValid("пароль12"))
        // The generator is random, so twenty outputs are checked rather than one.
        repeat(20) { assertTrue(PasswordRules.isValid(RandomPasswordGenerator.generate(8))) }
        // mapToUiState computes each rule's flag on its own: eight Latin letters pass the length
        // and letter rules but not the digit rule.
        val flags = State.Content(firstPassword = "abcdefgh").mapToUiState()
        assertEquals(listOf(true, true, false), listOf(flags.isValidLength, flags.isValidLetters, flags.isValidNumbersContains))
    }

    @Test
    fun `unmet rules and different passwords are marked, matching ones are set, an expired process is reported`() = runTest {
        val account = resetBackend()
        // The recovery process must hold the account, since the test reads the new password back
        // from that same object.
        SignInBackendLogin.process("p1", ProcessType.PASSWORD_RECOVERY).account = account
        val module = AuthPasswordCreateModule()
        val interactor = module.provideAuthPasswordCreateInteractor(InMemoryLoginRepository(), InMemoryServerTimeRepository())
        val screen = FeatureHarness<State, Action, Effect>(module.provideAuthPasswordCreateViewModelFactory(interactor, ProcessMapper(), null), backgroundScope)
        // Reused for every submit; its expireAt lies five minutes ahead, and copy below moves only
        // that field into the past.
        val submit = Action.ValidateBeforeSubmit(ProcessType.PASSWORD_RECOVERY, "p1", OffsetDateTime.now().plusMinutes(5))

        screen.send(Action.FirstPasswordChanged("short1"), Action.SecondPasswordChanged("other"), submit)
        // Both fields are flagged invalid in state; no effect is emitted, as the single() below
        // confirms.
        assertEquals(State.Content("short1", "other", isValidFirstPassword = false, isValidSecondPassword = false), screen.state)

        // OffersChecked(false) goes before the submit so the next step reports it.
        screen.send(Action.FirstPasswordChanged("newpass12"), Action.SecondPasswordChanged("newpass12"), Action.OffersChecked(false), submit)
        val next = screen.effects.single() as Effect.ShowNextStep
        // A recovery begun on the phone screen ends on the password's finish.
        assertEquals(ProcessType.PASSWORD_RECOVERY, (next.process as ChangeProcessFinished).processType)
        assertFalse(next.isOffersChecked)
        assertEquals("newpass12", account.password)

        // A second in the past: the dialog is emitted instead of another step.
        screen.send(submit.copy(expireAt = OffsetDateTime.now().minusSeconds(1)))
        assertEquals(Effect.ShowExpireDialog, screen.effects.last())
    }
}
