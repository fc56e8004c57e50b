/*
 * Builds the Sber ID RuntimeViewModel. The first lambda gives the starting Out from
 * start(showDialog), and the second gives the reducer for later actions. Both build
 * SberIdBusinessLogic from the lambdas' showState, showEffect and source; modelClass is not
 * checked before the cast.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId
import ru.evtatia.sdk.march.RuntimeViewModel

internal class SberIdViewModelFactory(private val showDialog: Boolean) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<SberId.State, SberId.Action, SberId.Effect>(
            FEATURE_NAME,
            { SberIdBusinessLogic(showState, showEffect, source).start(showDialog) },
            { SberIdBusinessLogic(showState, showEffect, source) }
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "SberId"
    }
}
