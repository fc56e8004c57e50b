/*
 * Builds the wait view model for one fixed estimation. The first lambda starts the timer from it
 * through start, and the second supplies the reducer. Both use the lambdas' showState, showEffect
 * and source, and now defaults to the system clock.
 */
package ru.evtatia.sdk.auth.waitConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.march.RuntimeViewModel

internal class WaitConfirmationViewModelFactory(private val estimation: OffsetDateTime) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<WaitConfirmation.State, WaitConfirmation.Action, WaitConfirmation.Effect>(
            FEATURE_NAME,
            { WaitConfirmationBusinessLogic(showState, showEffect, source).start(estimation) },
            { WaitConfirmationBusinessLogic(showState, showEffect, source) }
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "WaitConfirmation"
    }
}
