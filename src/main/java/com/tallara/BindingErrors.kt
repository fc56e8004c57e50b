package com.tallara

/** Thrown when a screen reads its view binding before it is created or after it is cleared. */
object BindingNotInitializedException : IllegalStateException("View binding is not initialized") {
    private fun readResolve(): Any = BindingNotInitializedException
}

/** The same error, under the names the screens read it by. */
object BindingErrors {
    @JvmField
    val NOT_INITIALIZED: IllegalStateException = BindingNotInitializedException

    @JvmStatic
    val notInitialized: IllegalStateException get() = BindingNotInitializedException
}

typealias BindingException = BindingErrors
typealias ViewBindingErrors = BindingErrors

/** Thrown when a screen needs the merchant's data and the SDK was started without it. */
object MerchantDataMissingException : IllegalStateException("Merchant data is missing") {
    private fun readResolve(): Any = MerchantDataMissingException
}
