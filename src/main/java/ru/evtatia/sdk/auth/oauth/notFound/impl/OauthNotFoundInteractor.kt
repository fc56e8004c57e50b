/*
 * Suspend operations that start registration, which also takes a process type, or authorization
 * for a process id, each returning an OauthNotFound.Action.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound

interface OauthNotFoundInteractor {
    suspend fun initRegistration(
        processId: String,
        processType: Config.ProcessType,
    ): OauthNotFound.Action

    suspend fun initAuthorization(processId: String): OauthNotFound.Action
}
