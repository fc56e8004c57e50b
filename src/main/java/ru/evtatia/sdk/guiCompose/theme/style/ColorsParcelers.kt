/*
 * Parcels the theme colour classes. Each Parceler writes every colour as one long, and create
 * reads the longs back straight into constructor positions. Nothing in the parcel names the
 * fields, so the write order must match the parameter order; swapping two writes silently swaps
 * two colours. ThemeColors writes six own colours, then seven icon colours, then the button link,
 * for fourteen longs in all.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.annotation.SuppressLint
import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.BackgroundColors
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.TypeColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

// Colours travel as their packed ULong value, written and read back in declaration order.
private fun Parcel.writeColors(vararg colors: Long) = colors.forEach { writeLong(it) }

/**
 * Color.value is a ULong, and toLong keeps the same 64 bits. readColor's toULong therefore
 * restores the exact packed colour, including its colour-space bits.
 */
private val Color.packed get() = value.toLong()

private fun Parcel.readColor() = Color(readLong().toULong())

@SuppressLint("ParcelCreator")
internal object TypeColorsParceler : Parceler<TypeColors> {
    // Writes six longs, in constructor order from primary to alert.
    override fun TypeColors.write(parcel: Parcel, flags: Int) =
        parcel.writeColors(primary.packed, secondary.packed, inverse.packed, ghost.packed, disable.packed, alert.packed)

    override fun create(parcel: Parcel) = with(parcel) {
        TypeColors(readColor(), readColor(), readColor(), readColor(), readColor(), readColor())
    }
}

@SuppressLint("ParcelCreator")
internal object BackgroundColorsParceler : Parceler<BackgroundColors> {
    override fun BackgroundColors.write(parcel: Parcel, flags: Int) = parcel.writeColors(default.packed, actionRipple.packed, actionRippleInverse.packed, alert.packed, border.packed, card.packed, cardInverse.packed, divider.packed, ghostAlert.packed, inverse.packed)

    /**
     * The ten reads map positionally onto default through inverse, matching BackgroundColors'
     * write order.
     */
    override fun create(parcel: Parcel) = with(parcel) {
        BackgroundColors(
            readColor(), readColor(), readColor(), readColor(), readColor(),
            readColor(), readColor(), readColor(), readColor(), readColor()
        )
    }
}

@SuppressLint("ParcelCreator")
internal object ThemeColorsParceler : Parceler<ThemeColors> {
    override fun ThemeColors.write(parcel: Parcel, flags: Int) {
        parcel.writeColors(tint.packed, tintBg.packed, tintCard.packed, tintFade.packed, tintTextInput.packed, text.packed)
        // The icon colours go out in IconColors' constructor order, so create can read them
        // straight into that constructor.
        with(icon) {
            parcel.writeColors(symbolDefault.packed, symbolFade.packed, symbolInverse.packed, symbolTint.packed, symbolAdditional.packed, surfaceGhost.packed, surfaceTint.packed)
        }
        parcel.writeColors(button.textLink.packed)
    }

    /**
     * Kotlin evaluates arguments left to right, which this relies on. The first six reads fill the
     * theme colours, IconColors takes the next seven, and ButtonColors takes the last.
     */
    override fun create(parcel: Parcel) = with(parcel) {
        ThemeColors(
            readColor(), readColor(), readColor(), readColor(), readColor(), readColor(),
            IconColors(readColor(), readColor(), readColor(), readColor(), readColor(), readColor(), readColor()),
            ButtonColors(readColor())
        )
    }
}
