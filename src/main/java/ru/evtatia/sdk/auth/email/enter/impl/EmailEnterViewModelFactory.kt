/*
 * Builds the email-entry view model as a RuntimeViewModel tagged with FEATURE_EMAIL_ENTER, seeded
 * with an empty Content state and driven by EmailEnterBusinessLogic. Both lambdas take the
 * runtime's dependencies as receiver, so state display, effects and the action source come from
 * the runtime.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class EmailEnterViewModelFactory(
    private val interactor: BaseEmailEnterInteractor,
    private val analyticsLogger: EmailEnterAnalyticsLogger?,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is ignored and a RuntimeViewModel is returned for
     * every requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel(
        FEATURE_EMAIL_ENTER,
        { createInitialOut(this) },
        { createBusinessLogic(this) }
    ) as T

    private fun setUpInput(
        dependencies: RuntimeViewModelDependencies<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>,
        builder: Out.Builder<EmailEnter.State.Content, EmailEnter.Action>
    ) {
        // The input block passes the builder's current Content state to the runtime's showState.
        builder.input { dependencies.showState(builder.state) }
    }

    private fun createInitialOut(
        dependencies: RuntimeViewModelDependencies<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>
    ) = Out(EmailEnter.State.Content()) {
        setUpInput(dependencies, this)
    }

    private fun createBusinessLogic(dependencies: RuntimeViewModelDependencies<EmailEnter.State, EmailEnter.Action, EmailEnter.Effect>) = with(
        dependencies
    ) {
        // Hands the runtime's state and effect outputs and action source, plus the interactor and
        // the nullable analytics logger, to the business logic.
        EmailEnterBusinessLogic(
            showState,
            showEffect,
            source,
            interactor,
            analyticsLogger
        )
    }

    internal companion object {
        const val FEATURE_EMAIL_ENTER = "EmailEnter"
    }
}
