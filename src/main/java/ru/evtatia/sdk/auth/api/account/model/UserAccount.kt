/*
 * Models the signed-in profile as the service sends it: each part pairs its value with whether it
 * is required and, for most parts, whether it may be changed. Every class here is both
 * kotlinx-serializable and java.io.Serializable, so the same model is decoded from JSON and can
 * also be passed as a Java-serializable value.
 */
package ru.evtatia.sdk.auth.api.account.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** The signed-in user's profile; each field says whether it is filled and may be changed. */
@Serializable
data class UserAccount(
    val uid: String,
    val email: EmailInfo,
    val phone: PhoneInfo,
    val displayName: DisplayNameInfo,
    val password: PasswordInfo,
    val avatar: AvatarInfo,
    val language: LanguageInfo,
    val services: List<Service>,
    val contacts: List<String>,
    val socialAccounts: List<SocialAccount> = emptyList(),
) : JavaSerializable

/**
 * modifiable defaults to true, so JSON without that field decodes as changeable. The same holds
 * for phone, display name and password.
 */
@Serializable
data class EmailInfo(val title: String?, val required: Boolean, val modifiable: Boolean = true) : JavaSerializable

@Serializable
data class PhoneInfo(val title: String?, val required: Boolean, val modifiable: Boolean = true) : JavaSerializable

@Serializable
data class DisplayNameInfo(val title: String?, val required: Boolean, val modifiable: Boolean = true) : JavaSerializable

/**
 * The password has no title: only whether one is required and whether it may be changed.
 */
@Serializable
data class PasswordInfo(val required: Boolean, val modifiable: Boolean = true) : JavaSerializable

@Serializable
data class AvatarInfo(val url: String?) : JavaSerializable

/**
 * The language has no modifiable flag, unlike the other parts.
 */
@Serializable
data class LanguageInfo(val value: Language, val required: Boolean) : JavaSerializable

/**
 * A language other than RU or EN fails to decode, since value has no default to fall back to.
 */
@Serializable
enum class Language { RU, EN }

/** A social account bound to the profile. */
@Serializable
data class SocialAccount(val oauthService: OauthServiceProvider, val title: String? = null) : JavaSerializable
