/*
 * Creates the code confirmation's RuntimeViewModel with two builders: the first gives the first
 * Out through buildInitialOut, the second gives the reducer for later actions. Each builds a fresh
 * CodeConfirmBusinessLogic from the view model's dependencies, sharing this factory's one
 * interactor and processId.
 */
package ru.evtatia.sdk.two_fa.codeConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm

/** Builds the code confirmation's RuntimeViewModel for one process. */
class CodeConfirmViewModelFactory(
    private val interactor: CodeConfirmInteractor,
    private val processId: String,
) : ViewModelProvider.Factory {

    /**
     * The same RuntimeViewModel is returned whatever modelClass asks for, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_CODE_CONFIRM,
            { createBusinessLogic(this).buildInitialOut() },
            { createBusinessLogic(this) }
        ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<CodeConfirm.State, CodeConfirm.Action, CodeConfirm.Effect>
    ) = CodeConfirmBusinessLogic(
        dependencies.showState,
        dependencies.showEffect,
        dependencies.source,
        interactor,
        processId
    )

    companion object {
        const val FEATURE_CODE_CONFIRM = "CodeConfirm"
    }
}
