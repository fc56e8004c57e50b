package ru.evtatia.sdk.auth

/** Outcomes of a sign-in through an OAuth provider. */
object OauthResult {

    enum class OauthLinkStatus { ACCOUNT_CREATED, ACCOUNT_LINKED }
}
