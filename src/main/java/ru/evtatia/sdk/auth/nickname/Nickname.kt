/*
 * Declares the nickname screen's contract: the text being edited, the actions that change or
 * submit it and carry its result, and the effects for an error or the end.
 */
package ru.evtatia.sdk.auth.nickname

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure

/** Contract of the nickname (display name) screen. */
interface Nickname {

    sealed interface State {
        val newNickname: String

        data class Content(override val newNickname: String = "") : State

        data class Progress(override val newNickname: String) : State
    }

    sealed interface Action {
        data class NicknameChanged(val nickname: String) : Action
        /**
         * The access token arrives with the submit; the screen does not hold it.
         */
        data class Submit(val accessToken: String) : Action
        data class SetNicknameSuccess(val account: UserAccount) : Action
        data class SetNicknameFail(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowError(val failure: Failure) : Effect

        /** The name is set; [userAccount] is the new display name. */
        data class Finish(val userAccount: String?) : Effect
    }
}
