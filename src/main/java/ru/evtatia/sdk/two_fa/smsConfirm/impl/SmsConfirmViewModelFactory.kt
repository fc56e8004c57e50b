package ru.evtatia.sdk.two_fa.smsConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Builds the SMS confirmation's RuntimeViewModel for one process. */
class SmsConfirmViewModelFactory(
    private val interactor: SmsConfirmInteractor,
    private val processId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_SMS_CONFIRM,
            { createBusinessLogic(this).buildInitialOut() },
            { createBusinessLogic(this) }
        ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>
    ) = SmsConfirmBusinessLogic(
        dependencies.showState,
        dependencies.showEffect,
        dependencies.source,
        interactor,
        processId
    )

    companion object {
        const val FEATURE_SMS_CONFIRM = "SmsConfirm"
    }
}
