/*
 * Builds the entry point's RuntimeViewModel: both builders make a fresh EntryPointBusinessLogic
 * from the view model's dependencies and this factory's interactor, the first to give initialOut
 * and the second to reduce later actions.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

class EntryPointViewModelFactory(private val interactor: EntryPointInteractor) : ViewModelProvider.Factory {

    /**
     * The same RuntimeViewModel is returned for any modelClass, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_ENTRY_POINT,
            { createBusinessLogic(this).initialOut() },
            { createBusinessLogic(this) }
        ) as T

    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>
    ) = EntryPointBusinessLogic(dependencies.showState, dependencies.showEffect, interactor)

    companion object {
        const val FEATURE_ENTRY_POINT = "EntryPoint"
    }
}
