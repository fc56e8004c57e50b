package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.graphics.painter.Painter

/**
 * Действие справа в [TextInputView]: когда показывать ([predicate]), иконка ([painter]) и нажатие
 * ([onClick]). Пустое поле берёт правило по умолчанию: крестик, который очищает текст.
 */
class ActionOptions(
    val predicate: (() -> Boolean)? = null,
    val painter: Painter? = null,
    val onClick: (() -> Unit)? = null,
)
