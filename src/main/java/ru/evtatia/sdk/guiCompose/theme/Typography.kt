/*
 * Sets up a four-weight Roboto font family and a typography object left at its constructor
 * defaults.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.evtatia.sdk.guiCompose.R

/**
 * A style asking for Light, Normal, Medium or Bold gets the bundled file of that weight.
 */
val defaultFontFamily: FontFamily = FontFamily(
    listOf(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
    )
)

val typography = Typography(
)
