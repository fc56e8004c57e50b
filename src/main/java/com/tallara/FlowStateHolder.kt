package com.tallara

/**
 * Holds the SDK's component while a payment runs. Screens read it as
 * FlowStateHolder.componentHolder?.component, ServiceLocator.componentHolder?.provider,
 * PaymentCallbackHolder.paymentCallback?.callback, SPaySdkHolder.paymentCallback?.defaultInstance
 * and ConfirmationRouter.paymentCallback?.parent: all of them are this one holder.
 */
class FlowStateHolder {
    companion object {
        @JvmStatic
        var componentHolder: ComponentHolder? = null

        @JvmStatic
        val paymentCallback: ComponentHolder? get() = componentHolder
    }
}

typealias ServiceLocator = FlowStateHolder
typealias PaymentCallbackHolder = FlowStateHolder
typealias SPaySdkHolder = FlowStateHolder

/** The component, under the names its readers use. */
class ComponentHolder(val component: SdkComponentImpl) {
    val provider: SdkComponentImpl get() = component
    val callback: SdkComponentImpl get() = component
    val defaultInstance: SdkComponentImpl get() = component
    val parent: SdkComponentImpl get() = component
}
