/*
 * Makes the success screen's view model, starting in Content and showing it, with each later
 * action handled by QrAuthSuccessBusinessLogic.
 */
package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class QrAuthSuccessViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; the RuntimeViewModel is returned for any request, which the
     * unchecked cast allows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>(
            FEATURE_NAME,
            { Out(QrAuthSuccess.State.Content) { input { showState(state) } } },
            { QrAuthSuccessBusinessLogic(showState, showEffect, source) }
        ) as T

    companion object {
        const val FEATURE_NAME = "QrAuthSuccess"
    }
}
