package ru.evtatia.sdk.two_fa.emailConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/** Builds the e-mail confirmation's RuntimeViewModel for one process. */
class EmailConfirmViewModelFactory(
    private val interactor: EmailConfirmInteractor,
    private val processId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_EMAIL_CONFIRM,
            { createBusinessLogic(this).buildInitialOut() },
            { createBusinessLogic(this) }
        ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
    ) = EmailConfirmBusinessLogic(
        dependencies.showState,
        dependencies.showEffect,
        dependencies.source,
        interactor,
        processId
    )

    companion object {
        const val FEATURE_EMAIL_CONFIRM = "EmailConfirm"
    }
}
