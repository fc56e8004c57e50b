/*
 * Makes the failure screen's view model: it starts in Content, shows it, and hands each later
 * action to QrAuthFailureBusinessLogic.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class QrAuthFailureViewModelFactory : ViewModelProvider.Factory {

    /**
     * The requested class is not looked at; any request gets the RuntimeViewModel, which the
     * unchecked cast allows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<QrAuthFailureContract.State, QrAuthFailureContract.Action, QrAuthFailureContract.Effect>(
            FEATURE_NAME,
            { Out(QrAuthFailureContract.State.Content) { input { showState(state) } } },
            { QrAuthFailureBusinessLogic(showState, showEffect, source) }
        ) as T

    companion object {
        const val FEATURE_NAME = "QrAuthFailure"
    }
}
