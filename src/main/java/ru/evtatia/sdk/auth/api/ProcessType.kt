package ru.evtatia.sdk.auth.api

import kotlinx.serialization.Serializable

/** Kind of a process on the sign-in service. The order is kept: routes carry the index. */
@Serializable
enum class ProcessType {
    LOGIN,
    REGISTRATION,
    ENROLLMENT,
    PASSWORD_RECOVERY,
    CHANGE_EMAIL,
    CHANGE_PHONE,
    CHANGE_PASSWORD,
}
