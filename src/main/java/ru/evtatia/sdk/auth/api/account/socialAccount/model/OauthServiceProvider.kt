package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable

@Serializable
enum class OauthServiceProvider { SBER, VK, ESIA }

/** Result of binding a social account, handed to the finishing step. */
@Serializable
data class BindSocialAccountResult(
    val oauthService: OauthServiceProvider,
    val success: Boolean,
)
