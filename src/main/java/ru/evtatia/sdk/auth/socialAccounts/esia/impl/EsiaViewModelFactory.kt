/*
 * Builds the ESIA RuntimeViewModel for any requested class. Its first lambda runs open(), so the
 * runtime starts in Waiting and first asks for ESIA's page to be opened. Later actions go to an
 * EsiaBusinessLogic built from the runtime's showState, showEffect and source.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.march.RuntimeViewModel

internal class EsiaViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<Esia.State, Esia.Action, Esia.Effect>(
            FEATURE_NAME,
            { EsiaBusinessLogic(showState, showEffect, source).open() },
            { EsiaBusinessLogic(showState, showEffect, source) }
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "Esia"
    }
}
