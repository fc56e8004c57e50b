package ru.evtatia.sdk.auth.api.model

import kotlinx.serialization.Serializable

/** A country's calling code, e.g. ("RU", "+7", "Россия"). */
@Serializable
data class CountryCallingCode(
    val countryCode: String,
    val phonePrefix: String,
    val title: String,
)
