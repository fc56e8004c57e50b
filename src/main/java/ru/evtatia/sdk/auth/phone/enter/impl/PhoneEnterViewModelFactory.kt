/*
 * Builds the phone-entry screen's view model as a RuntimeViewModel over PhoneEnter state, action
 * and effect types. It passes three things: the feature name, a starting block that opens in
 * PreLoad, and a builder that wires PhoneEnterBusinessLogic to the injected interactor and
 * optional analytics logger.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PhoneEnterViewModelFactory(
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?,
) : ViewModelProvider.Factory {

    companion object {
        const val FEATURE_PHONE_ENTER = "PhoneEnter"
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>(
            FEATURE_PHONE_ENTER,
            {
                // Start in PreLoad and render that state as the first input.
                Out(PhoneEnter.State.PreLoad) {
                    input {
                        showState(state)
                    }
                }
            },
            {
                // showState, showEffect and source come from the lambda's receiver scope, and
                // analyticsLogger may be null.
                PhoneEnterBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    analyticsLogger
                )
            }
        ) as T
    }
}
