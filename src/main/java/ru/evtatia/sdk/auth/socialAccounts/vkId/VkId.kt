package ru.evtatia.sdk.auth.socialAccounts.vkId

import ru.evtatia.sdk.auth.socialAccounts.vkId.domain.VkIdSdkParameters

/** Signing in with VK ID: the VK SDK is set up for the host app, then signs the user in. */
interface VkId {

    sealed interface State {
        data object Progress : State
    }

    sealed interface Action {
        data class Init(val parameters: VkIdSdkParameters) : Action
        data object Cancel : Action
    }

    sealed interface Effect {
        /** Sign in through the VK SDK set up with [parameters]. */
        data class SignIn(val parameters: VkIdSdkParameters) : Effect
        /** The activity closes without a result. */
        data object Finish : Effect
    }
}
