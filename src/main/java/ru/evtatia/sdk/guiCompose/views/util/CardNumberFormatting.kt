package ru.evtatia.sdk.guiCompose.views.util

private const val VISIBLE_DIGITS = 4
private const val DOT_MASK = "••"

/**
 * Номер карты для показа: точки вместо скрытых цифр и последние четыре цифры, например "•• 4444".
 * Номер из четырёх цифр и короче показывается как есть.
 */
fun String.formatCardNumberWithDotMask(): String {
    val digits = filter(Char::isDigit)
    return if (digits.length <= VISIBLE_DIGITS) this else "$DOT_MASK ${digits.takeLast(VISIBLE_DIGITS)}"
}
