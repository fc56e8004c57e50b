/*
 * Reduces each loading-screen action to a new State plus inputs that yield the next action. A
 * start action shows Progress and runs the matching interactor call, whose LoadSuccess or
 * LoadFailure comes back here. Success emits one screen Effect chosen by the process's type,
 * failure shows Error, and Finish emits Close or Cancel. Only Finish reads the current state.
 */
package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.loading.AuthLoading.Action
import ru.evtatia.sdk.auth.loading.AuthLoading.Effect
import ru.evtatia.sdk.auth.loading.AuthLoading.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Starts the process while the spinner shows, then hands the first step to its screen; a failure
 * shows the error with a retry, or for a social account a way out.
 */
internal class AuthLoadingBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AuthLoadingInteractor,
    private val config: Config,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Load -> progress { interactor.load(config, action.isForcedRegistration) }
        is Action.HandleSberIdResponse -> progress { interactor.handleSberIdResponse(action) }
        is Action.HandleVkIdResponse -> progress { interactor.handleVkIdResponse(action) }
        is Action.HandleEsiaResponse -> progress { interactor.handleEsiaResponse(action) }
        is Action.LoadSuccess -> Out(State.Progress) {
            // State stays Progress and is not shown again; after the effect it waits on source for
            // whatever action comes next.
            input {
                // The first matching branch wins, so the order of the type checks decides the
                // screen for a process that fits more than one type; anything not matched goes to
                // enrollment.
                showEffect(
                    when (val process = action.process) {
                        is LoginProcessEnterOauthCode -> Effect.ShowSocialAccountAuth(process)
                        is LoginProcess -> Effect.ShowLogin(process, action.isForceLogin)
                        is RegistrationProcess -> Effect.ShowRegistration(process)
                        else -> Effect.ShowEnrollment(process)
                    }
                )
                source()
            }
        }
        is Action.LoadFailure -> Out(State.Error(action.failure)) { input { showState(this@Out.state) } }
        // Giving up after a failed social sign-in cancels the whole sign-in.
        is Action.Finish -> Out(state) {
            input {
                showEffect(if (state is State.Error && state.failure is SocialAccountAuthFailure) Effect.Cancel else Effect.Close)
                source()
            }
        }
    }

    /**
     * Shows the spinner and, as a second input, runs the request, whose result action is handled
     * here next.
     */
    private fun progress(load: suspend () -> Action) = Out<State, Action>(State.Progress) {
        input { showState(State.Progress) }
        input { load() }
    }
}
