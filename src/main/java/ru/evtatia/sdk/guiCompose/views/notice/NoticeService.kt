/*
 * Shows a Notice as a short snackbar and runs the notice's onClick when its action is tapped. The
 * type is written before the coroutine starts, so anything reading noticeType already sees it.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows notices in [hostState] and keeps the type of the last one for [NoticeHost]
 */
class NoticeService(
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope
) {
    private val type = mutableStateOf(Notice.Type.NORMAL)

    val noticeType: State<Notice.Type> get() = type

    fun showNotice(notice: Notice) {
        type.value = notice.type
        scope.launch {
            // Dismissing first makes the new notice replace the current one instead of waiting
            // behind it.
            hostState.currentSnackbarData?.dismiss()
            val result = hostState.showSnackbar(
                message = notice.text,
                actionLabel = notice.action,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) notice.onClick?.invoke()
        }
    }
}
