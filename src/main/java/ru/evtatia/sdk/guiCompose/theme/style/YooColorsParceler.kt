/*
 * Writes a YooColors palette into a Parcel by handing each of its three color groups to its own
 * parceler, and rebuilds it by reading them back. The order type, background, theme must be the
 * same in both directions, because a Parcel is read back sequentially.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.annotation.SuppressLint
import android.os.Parcel
import kotlinx.android.parcel.Parceler
import ru.evtatia.sdk.guiCompose.theme.YooColors

/**
 * Специальный бандл для передачи цветовой палитры [YooColors]
 */
@SuppressLint("ParcelCreator")
internal object YooColorsParceler : Parceler<YooColors> {

    override fun YooColors.write(parcel: Parcel, flags: Int) {
        with(TypeColorsParceler) { type.write(parcel, flags) }
        with(BackgroundColorsParceler) { background.write(parcel, flags) }
        with(ThemeColorsParceler) { theme.write(parcel, flags) }
    }

    override fun create(parcel: Parcel): YooColors {
        // Named arguments are evaluated in the order written here, so this order, not the
        // constructor's parameter order, is what must match write.
        return YooColors(
            type = TypeColorsParceler.create(parcel),
            background = BackgroundColorsParceler.create(parcel),
            theme = ThemeColorsParceler.create(parcel)
        )
    }
}
