/*
 * Reduces the finishing step's actions to a new state and the work that yields the next action;
 * the incoming state is only kept as it is when an effect is sent. Requests go through progress,
 * which shows Progress and runs an interactor call whose result action returns here. Two fields
 * last across calls: the process type and bind result saved by a Load action, which are read when
 * the account arrives.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.Action
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.Effect
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * A token loads its account and ends the sign-in with both; a process without a token is acquired
 * first (after the app's access request, when there is one), which gives the token or the next step.
 */
internal class AuthFinishingSuccessBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: AuthFinishingSuccessInteractor,
    private val analyticsLogger: AuthFinishingAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    /** The process being finished, kept for the analytics of its end. */
    private var status: ProcessType? = null
    /**
     * The social account bound on the way; only LoadAccount sets it, and it is reported with the
     * finish.
     */
    private var bindResult: ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult? = null

    /**
     * Every action is handled whatever the current state is.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.LoadAccount -> {
            status = action.status
            // Null when no social account was bound.
            bindResult = action.bindAccountResult
            progress { interactor.loadAccount(action.accessToken) }
        }
        is Action.LoadAppInfo -> Out(State.Content(action.applicationInfo)) { input { showState(this.state) } }
        is Action.LoadAcquire -> {
            // Saved so the finish analytics still fire once the acquire leads to the account.
            status = action.status
            progress { interactor.acquire(action.processId) }
        }
        is Action.Acquired -> progress { interactor.loadAccount(action.accessToken) }
        is Action.AccountLoaded -> {
            // Reported only once a Load action has set the status; the event goes out before the
            // finish effect.
            status?.let { analyticsLogger?.onFinished(it, bindResult) }
            effect(state, Effect.Finish(action.accessToken, action.userAccount))
        }
        is Action.AcquiredNextStep -> effect(state, Effect.ShowNextStep(action.process))
        is Action.AcquiredRegistrationStep -> effect(state, Effect.ShowNextRegistrationStep(action.process))
        is Action.AccountFailed -> Out(State.ErrorAccount(action.failure)) { input { showState(this.state) } }
        is Action.AcquireFailed -> Out(State.ErrorAcquire(action.failure)) { input { showState(this.state) } }
    }

    /**
     * Two inputs: one shows Progress and yields the screen's reply, the other runs the request.
     */
    private fun progress(request: suspend () -> Action): Out<State, Action> = Out(State.Progress) {
        input { showState(this.state) }
        input { request() }
    }

    /**
     * Keeps the current state and, once the effect is sent, waits for the next action.
     */
    private fun effect(state: State, effect: Effect): Out<State, Action> = Out(state) {
        input { showEffect(effect); source() }
    }
}
