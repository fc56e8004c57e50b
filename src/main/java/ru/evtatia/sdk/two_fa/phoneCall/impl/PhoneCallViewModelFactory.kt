/*
 * Builds a RuntimeViewModel for the phone-call feature. The view model receives two builders: one
 * for the starting Out and one for the state machine. Each builder makes a new
 * PhoneCallBusinessLogic from the view model's dependencies and this factory's interactor, process
 * and next session type.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** Builds the phone-call confirmation's RuntimeViewModel for one process. */
class PhoneCallViewModelFactory(
    private val interactor: PhoneCallInteractor,
    private val processId: String,
    private val nextSessionType: SessionType,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked. The same RuntimeViewModel is returned for any requested class,
     * through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_PHONE_CALL,
            { createBusinessLogic(this).initialOut() },
            { createBusinessLogic(this) }
        ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>
    ) = PhoneCallBusinessLogic(
        dependencies.showState,
        dependencies.showEffect,
        dependencies.source,
        interactor,
        processId,
        nextSessionType
    )

    companion object {
        // The feature name that the RuntimeViewModel is created with.
        const val FEATURE_PHONE_CALL = "PhoneCall"
    }
}
