/*
 * Builds the email-confirmation screen's ViewModel as a RuntimeViewModel keyed by a feature name.
 * The runtime hands its state, effect and source callbacks to an EmailConfirmBusinessLogic,
 * together with the interactor and an optional analytics logger. The initial output starts in a
 * loading Invalid state and registers an input that pushes the builder's state through showState.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

class EmailConfirmViewModelFactory(
    private val interactor: BaseEmailConfirmInteractor,
    private val analyticsLogger: EmailConfirmAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * Returns the same RuntimeViewModel whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            FEATURE_EMAIL_CONFIRM,
            {
                // Inside these lambdas, this is the RuntimeViewModelDependencies the runtime
                // supplies.
                createInitialOut(this)
            },
            {
                createBusinessLogic(this)
            }
        ) as T
    }

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
    ) = EmailConfirmBusinessLogic(
        dependencies.showState,
        dependencies.showEffect,
        dependencies.source,
        interactor = interactor,
        analyticsLogger = analyticsLogger
    )

    private fun createInitialOut(
        dependencies: RuntimeViewModelDependencies<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>
    ) = Out(EmailConfirm.State.Invalid(isLoading = true)) {
        // Here this is the Out.Builder holding the loading Invalid state.
        launchInput(dependencies, this)
    }

    // Re-renders the builder's current state as the first input
    private fun launchInput(
        dependencies: RuntimeViewModelDependencies<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>,
        builder: Out.Builder<EmailConfirm.State.Invalid, EmailConfirm.Action>
    ) {
        builder.input {
            // builder.state is read when the input runs, not when it is registered.
            dependencies.showState(builder.state)
        }
    }

    companion object {
        const val FEATURE_EMAIL_CONFIRM = "EmailConfirm"
    }

}
