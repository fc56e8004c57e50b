/*
 * Creates the consent screen's RuntimeViewModel, wiring the runtime's callbacks into the business
 * logic.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AuxTokenIssueViewModelFactory(signInRepository: SignInRepository) : ViewModelProvider.Factory {

    /**
     * One interactor is shared by every view model this factory creates.
     */
    private val interactor = AuxTokenIssueInteractor(signInRepository)

    /**
     * Whatever modelClass is asked for, a RuntimeViewModel is returned cast to T. It starts in
     * Progress and shows it; the second lambda builds the logic from the runtime's showState,
     * showEffect and source.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AuxTokenIssue.State, AuxTokenIssue.Action, AuxTokenIssue.Effect>(
            FEATURE_NAME,
            { Out(AuxTokenIssue.State.Progress) { input { showState(state) } } },
            { AuxTokenIssueBusinessLogic(showState, showEffect, source, interactor) }
        ) as T

    companion object {
        const val FEATURE_NAME = "AuxTokenIssue"
    }
}
