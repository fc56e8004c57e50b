/*
 * Declares the loading screen's requests: one starts a process, the others pass a provider's
 * answer on; in AuthLoadingInteractorImpl each result comes back as LoadSuccess or LoadFailure.
 */
package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.loading.AuthLoading

/** Each call answers with the action the business logic takes next. */
internal interface AuthLoadingInteractor {

    suspend fun load(config: Config, isForcedRegistration: Boolean): AuthLoading.Action

    suspend fun handleSberIdResponse(action: AuthLoading.Action.HandleSberIdResponse): AuthLoading.Action

    suspend fun handleVkIdResponse(action: AuthLoading.Action.HandleVkIdResponse): AuthLoading.Action

    suspend fun handleEsiaResponse(action: AuthLoading.Action.HandleEsiaResponse): AuthLoading.Action
}
