/*
 * Carries the SDK screen theme (dark flag, optional light and dark colour sets, optional font
 * list) across a Parcel. writeToParcel and CREATOR.createFromParcel must write and read the same
 * fields in the same order, or every later read is shifted.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.guiCompose.theme.Palette

/**
 * Стиль Compose-экранов SDK, который передаётся в аргументах (тема, палитра, шрифты)
 */
class ComposeStyle(
    val darkTheme: Boolean = false,
    val palette: PaletteStyle? = null,
    val fontResources: List<FontResource>? = null,
) : Parcelable {

    /** Палитра для передачи в [Parcel] */
    class PaletteStyle(val value: Palette)

    /** Шрифт из ресурсов с его насыщенностью (100..900) */
    data class FontResource(val resId: Int, val weight: Int)

    /**
     * The layout is the dark flag as 0/1, then a palette presence flag, then the light and dark
     * colours through YooColorsParceler, then the font count and one resId, weight pair per font.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (darkTheme) 1 else 0)
        parcel.writeInt(if (palette != null) 1 else 0)
        palette?.value?.let {
            with(YooColorsParceler) {
                it.colorsLight.write(parcel, flags)
                it.colorsDark.write(parcel, flags)
            }
        }
        /**
         * -1 marks a null list, so it reads back as null, while an empty list writes 0 and reads
         * back as an empty list.
         */
        parcel.writeInt(fontResources?.size ?: -1)
        fontResources?.forEach {
            parcel.writeInt(it.resId)
            parcel.writeInt(it.weight)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ComposeStyle> {
        override fun createFromParcel(parcel: Parcel): ComposeStyle {
            val darkTheme = parcel.readInt() == 1
            val palette = if (parcel.readInt() == 1) {
                PaletteStyle(Palette(YooColorsParceler.create(parcel), YooColorsParceler.create(parcel)))
            } else null
            val fontCount = parcel.readInt()
            val fonts = if (fontCount < 0) null else List(fontCount) { FontResource(parcel.readInt(), parcel.readInt()) }
            return ComposeStyle(darkTheme, palette, fonts)
        }

        override fun newArray(size: Int) = arrayOfNulls<ComposeStyle>(size)
    }
}
