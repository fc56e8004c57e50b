/*
 * Wraps the Material 3 modal sheet in the theme's shape and colours. It also adds dismiss helpers
 * that hide a sheet in a launched coroutine and report afterwards. onDismissed runs only if the
 * sheet is not visible when the launched job ends, whether that job finished or was cancelled.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Модальная нижняя шторка в цветах темы
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YmModalBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The top corners take the dialog radius and the bottom corners stay square. The container
    // uses the theme's tintBg, and content defaults to the primary text colour.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = YooTheme.dimens.radiusDialog, topEnd = YooTheme.dimens.radiusDialog),
        containerColor = YooTheme.colors.theme.tintBg,
        contentColor = YooTheme.colors.type.primary,
        content = content,
    )
}

/**
 * Прячет шторку в [scope] и, когда она скрылась, вызывает [onDismissed]
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.dismiss(scope: CoroutineScope, onDismissed: () -> Unit) {
    // invokeOnCompletion fires on both normal completion and cancellation. The isVisible check
    // keeps onDismissed from running while the sheet still shows.
    scope.launch { hide() }.invokeOnCompletion {
        if (!isVisible) onDismissed()
    }
}

/**
 * This is the plain-function form of the extension. The extension compiles to a static method with
 * the same parameters, so this one needs its own JVM name to avoid a clash.
 */
@JvmName("dismissSheet")
@OptIn(ExperimentalMaterial3Api::class)
fun dismiss(state: SheetState, scope: CoroutineScope, onDismissed: () -> Unit) = state.dismiss(scope, onDismissed)

@OptIn(ExperimentalMaterialApi::class)
fun ModalBottomSheetState.dismiss(scope: CoroutineScope, onDismissed: () -> Unit) {
    // Same flow as the SheetState version, applied to the Material ModalBottomSheetState.
    scope.launch { hide() }.invokeOnCompletion {
        if (!isVisible) onDismissed()
    }
}
