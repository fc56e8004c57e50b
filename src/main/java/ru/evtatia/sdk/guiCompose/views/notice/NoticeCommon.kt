package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/**
 * Notice host which provide decorator for None notification in SnackBar-like style
 *
 * @param hostState state of host, [SnackbarHostState] under hood
 * @param noticeService services which holds state of current notice, used for provide type in host
 * @param modifier property for customized decoration
 */
@Composable
fun NoticeHost(
    hostState: SnackbarHostState,
    noticeService: NoticeService,
    modifier: Modifier = Modifier
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
    ) { data ->
        val currentNoticeType = noticeService.noticeType.value
        // The type is read from the service, not from the snackbar data, so the view style follows
        // the notice the service last recorded.
        when (currentNoticeType) {
            Notice.Type.SUCCESS -> NoticeSuccessView(data)
            Notice.Type.ALERT -> NoticeAlertView(data)
            Notice.Type.NORMAL -> NoticeNormalView(data)
        }
    }
}

/**
 * helper for creating [NoticeService]
 *
 * @param hostState state of host, [SnackbarHostState] under hood
 */
@Composable
fun rememberNoticeService(hostState: SnackbarHostState): NoticeService {
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the service is created once and keeps the first hostState and
    // scope. The scope is cancelled when this composable leaves the composition.
    return remember { NoticeService(hostState, coroutineScope) }
}
