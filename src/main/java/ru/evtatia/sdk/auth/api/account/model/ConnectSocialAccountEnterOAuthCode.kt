package ru.evtatia.sdk.auth.api.account.model

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** Binding a social account: the provider must be asked for an OAuth code with these parameters. */
data class ConnectSocialAccountEnterOAuthCode(
    val processId: String,
    val oauthService: OauthServiceProvider,
    val oauthCodeParameters: OauthCodeParameters,
)
