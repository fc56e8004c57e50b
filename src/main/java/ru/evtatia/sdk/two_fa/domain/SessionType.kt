package ru.evtatia.sdk.two_fa.domain

/** How a confirmation code reaches the user. */
enum class SessionType { SMS, EMAIL, PHONE_CALL }
