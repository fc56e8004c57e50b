/*
 * Builds one dependency on demand from another: kind selects what get() produces, and provider
 * supplies the single input. Kind 0 builds an OkHttpClient from a builder. Kinds 1 to 9 and 11
 * wrap the input in a matching type, and kind 10 assembles an object around an OkHttpClient.
 * Nothing is cached here, and every kind other than 10 constructs a new object on each get() call.
 */
package com.tallara

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class ServiceFactoryProvider : O7.c_2<Any> {
    /**
     * Selects the branch in get(); any value outside 0 to 11 falls through to the last branch.
     */
    val kind: Int
    val provider: O7.h_2<*>

    constructor(provider: O7.h_2<*>, kind: Int) {
        this.kind = kind
        this.provider = provider
    }

    // The module instance is part of the signature only
    constructor(module: ServiceLocator, provider: O7.h_2<*>) {
        // This constructor always selects kind 0, the OkHttpClient branch.
        kind = 0
        this.provider = provider
    }

    // Builds the dependency selected by kind from the provided one
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Each branch casts the provider's value with as, so a value of a different type
                // throws ClassCastException.
                val builder = provider.get() as OkHttpClient.Builder
                val client = builder.build()
                s3.c_2.o(client)
                client
            }
            1 -> {
                val dataContract = provider.get() as SPayDataContract
                ActionHandler(dataContract)
            }
            2 -> {
                val reducer = provider.get() as SPaySdkReducer
                ReducerHolder(reducer)
            }
            3 -> {
                val preferences = provider.get() as CustomSharedPreferences
                PreferencesStorage(preferences)
            }
            4 -> {
                val appTokenApi = provider.get() as AppTokenApi
                AppTokenRepository(appTokenApi)
            }
            5 -> {
                val configRepository = provider.get() as SPaySdkConfigRepository
                SdkConfigInteractor(configRepository)
            }
            6 -> {
                val reducer = provider.get() as SPaySdkReducer
                ReducerSubscriber(reducer)
            }
            7 -> {
                val headersHandler = provider.get() as HttpHeadersHandler
                // A fresh ServiceLocator is created for each interceptor instead of one being
                // passed in.
                val module = ServiceLocator()
                HttpHeadersInterceptor(headersHandler, module)
            }
            8 -> {
                val connector = provider.get() as CommonConnector
                AppTokenApi(connector)
            }
            9 -> {
                val tokenStore = provider.get() as AppTokenStore
                AppTokenProvider(tokenStore)
            }
            10 -> {
                val client = provider.get() as OkHttpClient
                val builder = ab.T_2()
                builder.b(EffectHandler.baseUrl())
                builder.a = client
                val gson = com.google.gson.j_2()
                val converterFactory = bb.a_2(gson, 0)
                builder.c.add(converterFactory)
                builder.c()
            }
            11 -> {
                val scope = provider.get() as CoroutineScope
                PaymentModel(scope)
            }
            else -> {
                val dataContract = provider.get() as SPayDataContract
                DataContractRepository(dataContract)
            }
        }
    }

}
