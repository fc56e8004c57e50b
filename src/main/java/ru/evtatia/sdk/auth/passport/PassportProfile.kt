/*
 * Declares the account profile screen's contract: the states the screen can be in, the user's
 * commands and the results that answer them, and the effects for dialogs, messages, other screens
 * and leaving. It holds no logic. The types only fix what each step carries, such as the account,
 * a failure, a provider or a started process.
 */
package ru.evtatia.sdk.auth.passport

import android.net.Uri
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Failure

/** Contract of the account profile: its fields, their changes, and the social accounts. */
interface PassportProfile {

    /**
     * Sealed, so any when over State, Action or Effect without else must be extended when a
     * subtype is added.
     */
    sealed interface State {
        data object Init : State
        data object Loading : State
        /**
         * Content and BindingProcess both hold the account, so the account stays at hand while a
         * binding runs.
         */
        data class Content(val account: UserAccount) : State
        data class Error(val failure: Failure) : State

        /** The provider of [process] was opened to bind it; its answer is awaited. */
        data class BindingProcess(val account: UserAccount, val process: ConnectSocialAccountEnterOAuthCode) : State
    }

    sealed interface Action {
        /**
         * Init and InitEmailProcess both carry the access token, the only input they take.
         */
        data class Init(val accessToken: String) : Action
        data class InitEmailProcess(val accessToken: String) : Action
        data object ChangeEmail : Action
        data object ChangePhone : Action
        data object ChangeName : Action
        data object ChangePassword : Action
        data object ConfirmChangeEmail : Action
        data object ConfirmChangePhone : Action
        data object ConfirmChangePassword : Action
        data class OpenSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Action
        data class StartBindingSocialAccount(val serviceProvider: OauthServiceProvider) : Action
        data class StartUnbindSocialAccount(val serviceProvider: OauthServiceProvider) : Action
        data class UnbindSocialAccount(val serviceProvider: OauthServiceProvider) : Action
        /**
         * Unlike the loading screen's provider answers, these carry no process; the only state
         * that holds a process is BindingProcess.
         */
        data class HandleBindSberIdResponse(val uri: Uri, val returnUrl: String?) : Action
        data class HandleBindVkIdResponse(val silentToken: String?, val uuid: String?, val redirectUrl: String) : Action
        data class HandleBindEsiaResponse(val uri: Uri) : Action
        data object CancelBinding : Action
        data object FinishWithCancel : Action

        /**
         * Unlike the commands above, the actions from here on carry an account, a failure or a
         * process; startEmailChange is false unless set.
         */
        data class LoadSuccess(val account: UserAccount, val startEmailChange: Boolean = false) : Action
        data class LoadFail(val failure: Failure) : Action
        data class ChangeStarted(val process: Process) : Action
        data class BindingStarted(val process: ConnectSocialAccountEnterOAuthCode) : Action
        /**
         * BindSuccess and UnbindSuccess carry the updated account along with the provider.
         */
        data class BindSuccess(val account: UserAccount, val provider: OauthServiceProvider) : Action
        data class BindFail(val failure: Failure) : Action
        data class UnbindSuccess(val account: UserAccount, val provider: OauthServiceProvider) : Action
        data class RequestFail(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowSuccessMessage(val message: String) : Effect
        data class ShowBindErrorDialog(val failure: Failure) : Effect
        data class ShowBindSuccessDialog(val provider: OauthServiceProvider) : Effect
        /**
         * userHadEmail is kept beside the new email, which may be null.
         */
        data class ShowChangeEmailSuccessDialog(val email: String?, val userHadEmail: Boolean) : Effect
        data class ShowChangePhoneSuccessDialog(val phone: String?) : Effect
        data class ShowFailure(val failure: Failure) : Effect
        data object ShowChangeEmailConfirmDialog : Effect
        data object ShowChangePasswordConfirmDialog : Effect
        data object ShowChangePhoneConfirmDialog : Effect
        data class ShowUnbindSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Effect
        data class ShowSocialAccountDialog(val serviceProvider: OauthServiceProvider) : Effect
        data object Finish : Effect
        /**
         * Carries the whole binding process, of the same type that BindingProcess and
         * BindingStarted hold.
         */
        data class OpenSocialAccountService(val process: ConnectSocialAccountEnterOAuthCode) : Effect
        data class ShowNextStep(val process: Process) : Effect
        data class ChangeName(val name: String) : Effect

        /** Leaves the profile with RESULT_CANCELED; [failure], when set, goes with it. */
        data class FinishWithCancel(val failure: Failure?) : Effect
    }
}
