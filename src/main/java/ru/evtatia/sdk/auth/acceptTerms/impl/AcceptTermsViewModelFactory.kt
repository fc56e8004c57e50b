/*
 * Builds the terms step's view model: a RuntimeViewModel named by FEATURE_NAME that starts in
 * Content, shows that state and runs AcceptTermsBusinessLogic.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class AcceptTermsViewModelFactory(
    private val interactor: AcceptTermsInteractor,
    private val analyticsLogger: AnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        const val FEATURE_NAME = "AcceptTerms"
    }

    /**
     * The same RuntimeViewModel is returned whatever modelClass asks for, hence the unchecked
     * cast. The logic is given that view model's own showState, showEffect and source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AcceptTerms.State, AcceptTerms.Action, AcceptTerms.Effect>(
            FEATURE_NAME,
            { Out(AcceptTerms.State.Content) { input { showState(state) } } },
            { AcceptTermsBusinessLogic(showState, showEffect, source, interactor, analyticsLogger) }
        ) as T
}
