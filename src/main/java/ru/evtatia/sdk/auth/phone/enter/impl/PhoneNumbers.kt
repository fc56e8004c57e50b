package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * The number sent to the service: the country's calling code and the entered digits, digits only
 * ("+7", "900 123-45-67" gives "79001234567"). With no country (an empty calling code) the
 * entered digits are sent as they are.
 */
internal fun fullPhone(country: CountryCallingCode, phone: String): String =
    (country.phonePrefix + phone).filter(Char::isDigit)
