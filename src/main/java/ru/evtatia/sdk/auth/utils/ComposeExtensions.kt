/*
 * Turns a failure into a user notice sent on a channel. The one exception is a too-frequent-resend
 * feature error: its next allowed resend time goes to a callback instead, so the caller can show a
 * waiting sheet. The file also fetches keyed view models from the composition's store owner. The
 * channel-receiver overloads only forward to the plain functions. They need their JvmName because
 * each would otherwise compile to the same JVM signature as its plain twin.
 */
package ru.evtatia.sdk.auth.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.SendChannel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal suspend fun handleFailure(
    notices: SendChannel<Notice>,
    failure: Failure,
    resourceMapper: ResourceMapper,
    showWaitConfirmationBottomSheet: (dateTimeLimit: OffsetDateTime) -> Unit
) {
    when (failure) {
        is FeatureFailure -> {
            // Only ErrorTooFrequentlyResend skips the notice. Every other feature error is mapped
            // to text by resourceMapper, just like a non-feature failure.
            when (failure.error) {
                is ErrorTooFrequentlyResend -> {
                    showWaitConfirmationBottomSheet(
                        (failure.error as ErrorTooFrequentlyResend).nextResendFrom
                    )
                }

                else -> {
                    noticeError(
                        notices,
                        resourceMapper.map(failure)
                    )
                }
            }
        }

        else -> {
            noticeError(
                notices,
                resourceMapper.map(failure)
            )
        }
    }
}

/**
 * send suspends until the channel accepts the notice, so a caller waits while the channel is full.
 */
internal suspend fun noticeError(notices: SendChannel<Notice>, message: String) {
    notices.send(Notice.alert(message))
}

internal suspend fun noticeSuccess(notices: SendChannel<Notice>, message: String) {
    notices.send(Notice.success(message))
}

/**
 * Looks up a view model by key, so several instances of one ViewModel class can share a store.
 */
@Suppress("BanComposedViewModelDefault")
@Composable
internal inline fun <reified T : ViewModel> viewModel(
    key: String,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    },
    viewModelFactory: () -> ViewModelProvider.Factory
): T {
    // The factory lambda is called every time, but the provider uses the factory only when nothing
    // is stored under key for that class. Otherwise it returns the stored instance.
    return ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory()).get(key, T::class.java)
}

/** The same as handleFailure(notices, …), called on the notice channel. */
@JvmName("handleFailureOn")
internal suspend fun SendChannel<Notice>.handleFailure(
    failure: Failure,
    resourceMapper: ResourceMapper,
    showWaitConfirmationBottomSheet: (dateTimeLimit: OffsetDateTime) -> Unit
) = handleFailure(this, failure, resourceMapper, showWaitConfirmationBottomSheet)

/** The same as noticeError(notices, message), called on the notice channel. */
@JvmName("noticeErrorOn")
internal suspend fun SendChannel<Notice>.noticeError(message: String) = noticeError(this, message)
