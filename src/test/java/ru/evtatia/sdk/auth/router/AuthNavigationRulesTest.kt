/*
 * Checks the sign-in navigation against a real NavHostController built under Robolectric with four
 * typed composable destinations. The first test pushes a help route, then asks
 * AuthNavigationActions to show a phone-code step and expects loading to sit directly below it;
 * back from there must finish the activity as cancelled. The second test round-trips an error
 * through a typed route argument. JUnit makes a new instance per test, so each test gets its own
 * activity, controller and actions.
 */
package ru.evtatia.sdk.auth.router

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.navTypeOf

/** The sign-in graph's navigation: a step's route, the back-stack flag, and leaving the flow. */
@RunWith(RobolectricTestRunner::class)
class AuthNavigationRulesTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The ComposeNavigator is registered before the graph is set because composable destinations
     * are created by that navigator; AuthLoading is the start destination, so it is always the
     * bottom entry here.
     */
    private val navController = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = AuthRoute.AuthLoading()) {
            composable<AuthRoute.AuthLoading> {}
            composable<AuthRoute.ConfirmationHelp> {}
            // Routes carrying ProcessError or WrappedOffsetDateTime need their NavType in typeMap,
            // or navigating with them and rebuilding them through toRoute fails.
            composable<AuthRoute.AuthFinishingFailure>(
                typeMap = mapOf(typeOf<ProcessError>() to navTypeOf<ProcessError>(false))
            ) {}
            composable<AuthRoute.PhoneConfirm>(
                typeMap = mapOf(typeOf<WrappedOffsetDateTime>() to navTypeOf<WrappedOffsetDateTime>(false))
            ) {}
        }
    }
    /**
     * The first test expects these actions to turn the phone-code process into a PhoneConfirm
     * route, and back to finish this activity.
     */
    private val actions = AuthNavigationActions(navController, ProcessMapper(), activity)
    private val codeSent = LoginProcessConfirmPhone(
        processId = "p1",
        expireAt = OffsetDateTime.now().plusMinutes(5),
        phone = "+79001234567",
        nextResendFrom = OffsetDateTime.now().plusMinutes(1),
        secretLength = 4,
    )

    @Test
    fun `a step opens its route, a route off the back stack is replaced, back into loading cancels`() {
        // Puts the help screen on top of loading; after the next call it must be gone, with
        // PhoneConfirm resting directly on AuthLoading.
        navController.navigate(AuthRoute.ConfirmationHelp("title", "description"))

        actions.navigate(codeSent, AuthRoute.ConfirmationHelp("title", "description"))

        val route = navController.currentBackStackEntry!!.toRoute<AuthRoute.PhoneConfirm>()
        assertEquals("p1" to "+79001234567", route.processId to route.phone)
        assertEquals(4, route.secretLength)
        // Matched with contains because a typed destination's route string holds the class name
        // plus its argument pattern.
        assertTrue(navController.previousBackStackEntry!!.destination.route!!.contains("AuthLoading"))
        // Navigating alone must not finish the activity; only the back call below may.
        assertFalse(activity.isFinishing)

        // Back from the first step above loading leaves the flow: the activity finishes with
        // RESULT_CANCELED, read through Robolectric's shadow.
        actions.back()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun `an error whose text has a percent sign comes through its route unchanged`() {
        // The percent sign matters because a raw % in an encoded route would be read as the start
        // of an escape, so equality after toRoute shows the text was encoded and decoded intact.
        val error = ErrorPasswordRequirementsViolated("Пароль должен быть уникальным на 100% — не используйте старый")

        navController.navigate(AuthRoute.AuthFinishingFailure(error))

        assertEquals(error, navController.currentBackStackEntry!!.toRoute<AuthRoute.AuthFinishingFailure>().processError)
    }
}
