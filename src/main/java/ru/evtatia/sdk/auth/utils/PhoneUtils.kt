package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

internal val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

/**
 * Shows a Russian number in its usual grouping: "88005553535" gives "8 800 555-35-35",
 * "+79001234567" gives "+7 900 123-45-67". Other numbers are returned as given.
 */
fun formatAndMaskNumber(phone: String): String {
    val digits = phone.filter(Char::isDigit)
    if (digits.length != 11 || (digits[0] != '7' && digits[0] != '8')) return phone
    val prefix = if (digits[0] == '7') "+7" else "8"
    return "$prefix ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
}
