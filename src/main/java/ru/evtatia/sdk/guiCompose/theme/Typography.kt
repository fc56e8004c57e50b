package ru.evtatia.sdk.guiCompose.theme

import com.bumptech.glide.d_2
import e1.FontFamily
import e1.FontListFontFamily
import e1.FontWeight
import ru.evtatia.sdk.guiCompose.R

/**
 * The four Roboto resources are each paired with their own weight: Light, Normal, Medium and Bold.
 */
val defaultFontFamily: FontFamily = FontListFontFamily(
    listOf(
        d_2.b(R.font.roboto_light, FontWeight.Light),
        d_2.b(R.font.roboto_regular, FontWeight.Normal),
        d_2.b(R.font.roboto_medium, FontWeight.Medium),
        d_2.b(R.font.roboto_bold, FontWeight.Bold),
    )
)

val typography = Typography(
)
