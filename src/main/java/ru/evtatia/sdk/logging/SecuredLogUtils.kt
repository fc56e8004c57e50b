package ru.evtatia.sdk.logging

/**
 * Masks what must not reach the log: e-mail addresses, and numbers of four digits or more
 * (phones, cards, codes, tokens) down to their last two digits.
 */
object SecuredLogUtils {

    private val email = Regex("""[\w.+-]+@[\w-]+(\.[\w-]+)+""")
    private val number = Regex("""\d[\d -]{2,}\d""")

    fun prepareSecureLog(text: String): String = text
        .replace(email) { "***@***" }
        .replace(number) { match ->
            val digits = match.value.filter(Char::isDigit)
            if (digits.length < 4) match.value else "*".repeat(digits.length - 2) + digits.takeLast(2)
        }
}
