/*
 * Builds the theme's text styles on a single font family. Six base styles step down in size from
 * title1 at 28 sp to caption2 at 12 sp. The two Medium variants are copies that change only the
 * weight.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Текстовые стили темы на одном семействе шрифтов
 */
class Typography(fontFamily: FontFamily = defaultFontFamily) {
    val title1 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 28.sp, lineHeight = 36.sp)
    val title2 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 22.sp, lineHeight = 28.sp)
    val title3 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 24.sp)
    val body = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 22.sp)
    /**
     * copy keeps body's 16 sp size and 22 sp line height, so bodyMedium follows any change to body
     * except its weight.
     */
    val bodyMedium = body.copy(fontWeight = FontWeight.Medium)
    val caption1 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.sp)
    val caption1Medium = caption1.copy(fontWeight = FontWeight.Medium)
    val caption2 = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
}
