/*
 * Builds a new use case on every get call, choosing which one by caseIndex, from a store and a
 * second dependency taken from the two providers. Cases 0 to 3 and 6 pair the SPayStore with an
 * SPaySdkReducer. Cases 4 and 5, and every other index, pair it with an SPayDataContract. The
 * providers are asked for their values only at call time.
 */
package com.tallara

internal class ProviderFactory(
    private val firstProvider: StoreProvider?,
    private val secondProvider: O7.h_2?,
    private val caseIndex: Int
) : O7.c_2 {

    /**
     * Both providers must be non-null and return the expected types, or get throws
     * NullPointerException or ClassCastException. For example, caseIndex 4 with a second provider
     * that returns a reducer fails on the SPayDataContract cast.
     */
    override fun get(): Any =
        when (caseIndex) {
            0 -> {
                val store = firstProvider!!.get() as SPayStore
                val reducer = secondProvider!!.get() as SPaySdkReducer
                AuthUseCase(store, reducer)
            }

            1 -> {
                val store = firstProvider!!.get() as SPayStore
                val reducer = secondProvider!!.get() as SPaySdkReducer
                CardsUseCase(store, reducer)
            }

            2 -> {
                val store = firstProvider!!.get() as SPayStore
                val reducer = secondProvider!!.get() as SPaySdkReducer
                PaymentUseCase(store, reducer)
            }

            3 -> {
                val store = firstProvider!!.get() as SPayStore
                val reducer = secondProvider!!.get() as SPaySdkReducer
                BnplUseCase(store, reducer)
            }

            4 -> {
                val store = firstProvider!!.get() as SPayStore
                val dataContract = secondProvider!!.get() as SPayDataContract
                MerchantDataUseCase(store, dataContract)
            }

            5 -> {
                val store = firstProvider!!.get() as SPayStore
                val dataContract = secondProvider!!.get() as SPayDataContract
                OrderUseCase(store, dataContract)
            }

            6 -> {
                val store = firstProvider!!.get() as SPayStore
                val reducer = secondProvider!!.get() as SPaySdkReducer
                OtpUseCase(store, reducer)
            }

            else -> {
                // Any index outside 0 to 6, negatives included, builds a ConfigUseCase.
                val store = firstProvider!!.get() as SPayStore
                val dataContract = secondProvider!!.get() as SPayDataContract
                ConfigUseCase(store, dataContract)
            }
        }
}
