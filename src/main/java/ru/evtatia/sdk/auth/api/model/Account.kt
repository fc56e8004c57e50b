package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.Service

/** An account the user may sign in to, as listed by the service. */
@Serializable
data class Account(
    val uid: String,
    val email: String,
    val userpic: String?,
    val userpicMaxQuality: String?,
    val services: List<Service>,
) {
    val title: String get() = email

    val logoUrl: String? get() = userpic
}
