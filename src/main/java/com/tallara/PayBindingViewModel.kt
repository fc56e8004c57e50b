/*
 * Exposes storage state to its screen as a StateFlow shared eagerly in viewModelScope, starting
 * from the default error title string resource. Construction fails unless storage currently holds
 * a PayBindingState.
 */
package com.tallara

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import ru.evtatia.sdk.kassa.payments.R

class PayBindingViewModel(
    viewModelContext: ViewModelContext,
    sPayDataContract: StateAction,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : SPayBaseViewModel(viewModelContext, sPayDataContract, sPaySdkReducer) {

    private val reducer: SPaySdkReducer = sPaySdkReducer

    private val errorTitleRes = R.string.spay_pay_binding_default_error_title_text

    val state: StateFlow<Any>

    init {
        // The cast requires sPayStorage to be an SPayStorageImpl.
        val storageState = (sPayStorage as SPayStorageImpl).state
        state = ViewModelBoundFlow(8, WrappedFlow(StorageFlow(storageState, 1), 3), this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, errorTitleRes)

        // this screen may only be opened while the storage holds a binding state
        if (storageState.value.currentState !is PayBindingState) {
            // Thrown after state is assigned, with the current storage value's text as the
            // message.
            throw UnexpectedStateException(storageState.value.toString())
        }
    }
}
