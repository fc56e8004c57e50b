package ru.evtatia.sdk.guiCompose.theme.utils

import android.os.Build
import android.view.Window

/**
 * Функция для установки цвета статус-бара в зависимости от версии API.
 *
 * Для версий ниже [Build.VERSION_CODES.VANILLA_ICE_CREAM] устанавливает цвет статус-бара с помощью
 * [Window.setStatusBarColor], а для более высоких версий API изменяет фон корневого view.
 *
 * @param color Цвет статус-бара, который нужно установить.
 */
@Suppress("DEPRECATION")
internal fun Window.setVersionedStatusBarColor(color: Int) {
    // From API 35 apps draw edge-to-edge and the status bar color setter no longer applies, so the
    // decor background shows behind the bar instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        decorView.setBackgroundColor(color)
    } else {
        statusBarColor = color
    }
}
