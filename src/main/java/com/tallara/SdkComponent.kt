/*
 * Acts as the dependency container for one payment. SdkComponentImpl holds the config and one
 * PaymentInteractor. Every factory method of the interfaces it implements returns the same
 * ViewModelProvider.Factory, and NativeCheckout returns the config, so a screen can reach it
 * through whichever interface it casts to. The factory builds each view model class through its
 * provider lambda, and every instance shares the one interactor, so all screens see the same
 * payment's state.
 */
package com.tallara

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import spay.sdk.api.SPaySdkInitConfig

typealias SdkConfig = SPaySdkInitConfig

/** The component's faces, as the screens cast it. */
interface PaymentStateHolder {
    fun viewModelFactory(): ViewModelProvider.Factory
}

interface SPayComponent {
    fun viewModelFactory(): ViewModelProvider.Factory
}

interface SdkComponent {
    fun provideViewModelFactory(): ViewModelProvider.Factory
}

interface NativeCheckout {
    fun provideConfig(): SdkConfig
}

interface ControllerComponent {
    fun createProvider(): ViewModelProvider.Factory
    fun inject()
}

/**
 * The SDK's dependency graph for one payment, written by hand in the form of a generated Dagger
 * component: each view model has its provider, and [viewModelFactory] builds them by class.
 */
class SdkComponentImpl(
    private val config: SdkConfig,
    val interactor: PaymentInteractor,
) : PaymentStateHolder, SPayComponent, SdkComponent, NativeCheckout, ControllerComponent {

    /**
     * Lookup uses the exact class requested: a subclass, or any class not listed here, is not
     * found and create throws.
     */
    private val providers: Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        SpayBottomSheetViewModel::class.java to { SpayBottomSheetViewModel(interactor) },
        ProcessingPaymentViewModel::class.java to { ProcessingPaymentViewModel(interactor) },
        NoCardViewModel::class.java to { NoCardViewModel(interactor) },
        FraudDenyViewModel::class.java to { FraudDenyViewModel(interactor) },
        RetryWithoutBnplViewModel::class.java to { RetryWithoutBnplViewModel(interactor) },
        PhoneNumberViewModel::class.java to { PhoneNumberViewModel(interactor) },
        OrderBnplViewModel::class.java to { OrderBnplViewModel(interactor) },
        OtpViewModel::class.java to { OtpViewModel(interactor) },
        CardSelectionViewModel::class.java to { CardSelectionViewModel(interactor) },
        OrderViewModel::class.java to { OrderViewModel(interactor) },
    )

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // For example, OtpViewModel::class.java runs its lambda and returns a new
            // OtpViewModel(interactor). The cast holds because each lambda builds the class it is
            // keyed by.
            val provider = providers[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")
            return provider() as T
        }
    }

    override fun viewModelFactory(): ViewModelProvider.Factory = factory

    override fun provideViewModelFactory(): ViewModelProvider.Factory = factory

    override fun createProvider(): ViewModelProvider.Factory = factory

    /**
     * Empty: the view models get the interactor through the provider lambdas instead.
     */
    override fun inject() {}

    override fun provideConfig(): SdkConfig = config
}
