/*
 * Creates the QrAuthInfo view model as a RuntimeViewModel tagged with FEATURE_NAME. It passes an
 * initial Loading output, then a builder that wires QrAuthInfoBusinessLogic to the runtime's
 * showState, showEffect and source and to the interactor given to this factory.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class QrAuthInfoViewModelFactory(
    private val interactor: QrAuthInfoInteractor
) : ViewModelProvider.Factory {

    companion object {
        const val FEATURE_NAME: String = "QrAuthInfo"
    }

    /**
     * modelClass is ignored: every call builds the same RuntimeViewModel and casts it to T
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<QrAuthInfo.State, QrAuthInfo.Action, QrAuthInfo.Effect>(
        FEATURE_NAME,
        {
            // Start in the loading state and render it right away
            Out(QrAuthInfo.State.Loading) {
                input { showState(state) }
            }
        },
        {
            // The interactor is the only dependency supplied from outside; the other three
            // arguments come from the runtime.
            QrAuthInfoBusinessLogic(
                showState,
                showEffect,
                source,
                interactor
            )
        }
    ) as T
}
