/*
 * A reducer that takes the current State and an Action and returns an Out, meaning the next state
 * and the suspend inputs to run next. Each input ends in a call that returns an Action: showState,
 * source, showEffect followed by source, or an interactor request. Loading and its results are
 * handled in any state. Every other action is split by state: Content handles edits and the start
 * of a binding, BindingProcess handles the provider's answer, and Loading or Error ignore it.
 * Provider answers count only while the state is BindingProcess, which the BindingStarted action
 * sets.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.passport.PassportProfile.Action
import ru.evtatia.sdk.auth.passport.PassportProfile.Effect
import ru.evtatia.sdk.auth.passport.PassportProfile.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * The profile: changes of a filled e-mail or phone, and of the password, are confirmed first, then
 * their process starts; an unbound social account is bound through its provider, a bound one is
 * unbound after a confirmation.
 */
internal class PassportProfileBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: PassportProfileInteractor,
    private val analyticsLogger: PassportProfileAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    /**
     * These first branches apply in every state. Init and InitEmailProcess differ only in the
     * startEmailChange flag, which comes back unchanged in LoadSuccess.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Init -> load { interactor.loadAccount(action.accessToken) }
        is Action.InitEmailProcess -> load { interactor.loadAccount(action.accessToken, startEmailChange = true) }
        is Action.LoadSuccess -> if (action.startEmailChange) {
            // The loaded account is shown first, and then the e-mail change starts at once with no
            // confirmation dialog.
            Out(State.Content(action.account)) {
                input { showState(this.state) }
                input { interactor.startChange(ProcessType.CHANGE_EMAIL) }
            }
        } else {
            show(State.Content(action.account))
        }
        is Action.LoadFail -> show(State.Error(action.failure))
        is Action.FinishWithCancel -> effect(state, Effect.FinishWithCancel(null))
        else -> if (state is State.Content) content(state, action) else binding(state, action)
    }

    private fun content(state: State.Content, action: Action): Out<State, Action> = when (action) {
        // A null or blank e-mail starts the change directly. A filled one shows a confirm dialog
        // first, and the ConfirmChangeEmail action then makes the same change call.
        Action.ChangeEmail -> if (state.account.email.title.isNullOrBlank()) {
            change(state, ProcessType.CHANGE_EMAIL)
        } else {
            effect(state, Effect.ShowChangeEmailConfirmDialog)
        }
        Action.ChangePhone -> if (state.account.phone.title.isNullOrBlank()) {
            change(state, ProcessType.CHANGE_PHONE)
        } else {
            effect(state, Effect.ShowChangePhoneConfirmDialog)
        }
        // A password change is always confirmed first, whatever the account holds.
        Action.ChangePassword -> effect(state, Effect.ShowChangePasswordConfirmDialog)
        Action.ConfirmChangeEmail -> change(state, ProcessType.CHANGE_EMAIL)
        Action.ConfirmChangePhone -> change(state, ProcessType.CHANGE_PHONE)
        Action.ConfirmChangePassword -> change(state, ProcessType.CHANGE_PASSWORD)
        // A null display name is passed on as an empty string.
        Action.ChangeName -> effect(state, Effect.ChangeName(state.account.displayName.title.orEmpty()))
        is Action.ChangeStarted -> effect(state, Effect.ShowNextStep(action.process))
        is Action.RequestFail -> effect(state, Effect.ShowFailure(action.failure))
        is Action.OpenSocialAccountDialog -> effect(state, Effect.ShowSocialAccountDialog(action.serviceProvider))
        is Action.StartUnbindSocialAccount -> effect(state, Effect.ShowUnbindSocialAccountDialog(action.serviceProvider))
        is Action.StartBindingSocialAccount -> Out(state) {
            // The state stays Content. The interactor answers with BindingStarted, or with
            // BindFail, which the branch below handles.
            input { interactor.startBinding(action.serviceProvider) }
        }
        is Action.BindingStarted -> Out(State.BindingProcess(state.account, action.process)) {
            input { showEffect(Effect.OpenSocialAccountService(action.process)); showState(this.state) }
        }
        is Action.BindFail -> effect(state, Effect.ShowBindErrorDialog(action.failure))
        is Action.UnbindSocialAccount -> Out(state) {
            input { interactor.unbind(action.serviceProvider) }
        }
        is Action.UnbindSuccess -> {
            // The unbind is logged before the refreshed account is shown. A failed unbind comes
            // back as RequestFail and is shown as ShowFailure.
            analyticsLogger?.onSocialAccountUnbound(action.provider)
            show(State.Content(action.account))
        }
        else -> Out(state) { input { source() } }
    }

    /** Waiting for the provider's answer: it is sent to the service, or the binding is dropped. */
    private fun binding(state: State, action: Action): Out<State, Action> = when {
        // In Loading or Error, actions that are not handled above are ignored.
        state !is State.BindingProcess -> Out(state) { input { source() } }
        // Sber ID and ESIA send the "code" query parameter of the redirect uri, and only Sber ID
        // adds its returnUrl. VK ID sends its silent token as the code, together with its uuid.
        action is Action.HandleBindSberIdResponse -> sendCode(state, action.uri.getQueryParameter("code"), null, action.returnUrl)
        action is Action.HandleBindEsiaResponse -> sendCode(state, action.uri.getQueryParameter("code"), null, null)
        action is Action.HandleBindVkIdResponse -> sendCode(state, action.silentToken, action.uuid, action.redirectUrl)
        action is Action.BindSuccess -> {
            analyticsLogger?.onSocialAccountBound(action.provider)
            Out(State.Content(action.account)) {
                input { showEffect(Effect.ShowBindSuccessDialog(action.provider)); showState(this.state) }
            }
        }
        // Unlike in Content, a failure here leaves the binding and goes back to Content with the
        // account held before.
        action is Action.BindFail -> Out(State.Content(state.account)) {
            input { showEffect(Effect.ShowBindErrorDialog(action.failure)); showState(this.state) }
        }
        // Cancelling goes back to the account with no dialog.
        action is Action.CancelBinding -> show(State.Content(state.account))
        else -> Out(state) { input { source() } }
    }

    /**
     * The provider and processId come from the BindingProcess state, not from the action.
     */
    private fun sendCode(state: State.BindingProcess, code: String?, uuid: String?, redirectUrl: String?): Out<State, Action> {
        val provider: OauthServiceProvider = state.process.oauthService
        // A null or empty code sends no request. It is turned into a BindFail, which goes through
        // invoke to binding, because the state is still BindingProcess, and ends in Content with
        // the error dialog.
        if (code.isNullOrEmpty()) return invoke(state, Action.BindFail(SocialAccountAuthFailure()))
        return Out(state) {
            input { interactor.bind(provider, state.process.processId, code, uuid, redirectUrl) }
        }
    }

    /**
     * The state is unchanged. The answer is ChangeStarted, which leads to ShowNextStep, or
     * RequestFail, which leads to ShowFailure.
     */
    private fun change(state: State.Content, processType: ProcessType): Out<State, Action> = Out(state) {
        input { interactor.startChange(processType) }
    }

    /**
     * Loading is shown before the request runs, and the request's LoadSuccess or LoadFail comes
     * back to invoke.
     */
    private fun load(request: suspend () -> Action): Out<State, Action> = Out(State.Loading) {
        input { showState(this.state) }
        input { request() }
    }

    /**
     * The effect is shown and then the logic waits on source. The state is not shown again.
     */
    private fun effect(state: State, effect: Effect): Out<State, Action> = Out(state) {
        input { showEffect(effect); source() }
    }

    private fun show(state: State): Out<State, Action> = Out(state) { input { showState(this.state) } }
}
