/*
 * Builds the code confirmation view model from an initial empty Content, shown at once. It uses
 * PhoneConfirmBusinessLogic, wired to the runtime lambdas and to the interactor given by either
 * module.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Action
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Effect
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PhoneConfirmViewModelFactory(
    private val interactor: PhoneConfirmInteractor,
    private val analyticsLogger: AnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, and the cast returns the RuntimeViewModel for any request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<State, Action, Effect>(
        FEATURE_PHONE_CONFIRM,
        { Out(State.Content()) { input { showState(state) } } },
        { PhoneConfirmBusinessLogic(showState, showEffect, source, interactor, analyticsLogger) }
    ) as T

    companion object {
        /**
         * The feature name passed to RuntimeViewModel.
         */
        const val FEATURE_PHONE_CONFIRM = "PhoneConfirm"
    }
}
