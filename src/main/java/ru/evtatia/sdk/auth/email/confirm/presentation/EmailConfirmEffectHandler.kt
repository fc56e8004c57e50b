/*
 * Turns each EmailConfirm effect into a reaction on the UI side. Failures become notices through
 * the shared channel, or open the wait-confirmation sheet. Navigation effects go to
 * DefaultNavigationActions, relative to the current route. Dialog and sheet visibility is set
 * through MutableState objects owned by the controller, which then recomposes to show them. handle
 * is suspend because sending a notice into the channel can suspend.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.channels.Channel

import org.threeten.bp.OffsetDateTime

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Effect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class EmailConfirmEffectHandler(
    private val noticeSender: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val resultData: ResultData,
    private val navigationActions: DefaultNavigationActions,
    private val route: AuthRoute.EmailConfirm,
    private val showHelp: () -> Unit,
    private val waitConfirmationData: MutableState<WaitConfirmationBottomSheetData?>,
    private val expireDialogState: MutableState<Boolean>
) {

    suspend fun handle(effect: Effect) {
        when (effect) {
            is Effect.ShowFailure -> {
                // handleFailure decides when to call this lambda. When it does, the sheet opens
                // with the given date-time.
                noticeSender.handleFailure(
                    effect.failure,
                    resourceMapper
                ) { dateTime ->
                    waitConfirmationData.showWaitConfirmation(dateTime)
                }
            }

            is Effect.ToEmailEntered -> {
                // Builds a set-email step with the same process id and expiry, with false and null
                // as its last two arguments, and navigates to it from the current route.
                navigationActions.navigate(
                    EnrollmentProcessSetEmail(
                        route.processId,
                        route.expireAt.value,
                        false,
                        null
                    ),
                    route
                )
            }

            is Effect.ShowExpireDialog -> {
                expireDialogState.value = true
            }

            is Effect.ShowNextStep -> {
                // The offers choice is written into resultData before navigating, so it is already
                // stored when the next step opens.
                resultData.setMarketingNewsLetterByEmailAccepted(effect.offersIsChecked)
                navigationActions.navigate(effect.process, route)
            }

            is Effect.ResetProcess -> {
                navigationActions.reset()
            }

            is Effect.ShowHelp -> {
                showHelp()
            }
        }
    }

    companion object {

        /**
         * Each call replaces any earlier data, so an open sheet switches to the newest createAt
         * time.
         */
        private fun MutableState<WaitConfirmationBottomSheetData?>.showWaitConfirmation(
            createAt: OffsetDateTime
        ) {
            value = WaitConfirmationBottomSheetData(createAt)
        }
    }
}
