/*
 * A Dagger factory whose id picks one of four objects to build, each from the two providers cast
 * to the types that case expects. Ids other than 0, 1 and 2 build a NetworkClient.
 */
package com.tallara

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class NetworkServiceProvider(
    private val primary: Provider<*>,
    private val secondary: Provider<*>,
    private val id: Int
) : Factory<Any> {
    /**
     * Each call resolves both providers again and builds a new object, so nothing is cached here.
     * A provider of a different type than the case expects makes the cast throw
     * ClassCastException.
     */
    override fun get(): Any {
        return when (id) {
            0 -> ConfigLoader(
                (primary as StringFormatterFactory).get() as StringFormatter,
                (secondary as ServiceProvider).get() as ConfigSource
            )
            1 -> OkHttpConnector(
                (primary as NetworkFactory).get() as HttpLoggingInterceptor,
                (secondary as NetworkFactory).get() as NetworkSettings
            )
            2 -> PairAction(
                (primary as InstanceFactory<*>).get() as SPayApi,
                (secondary as dagger.internal.Provider<*>).get() as StateAction
            )
            else -> {
                NetworkClient(
                    (primary as dagger.internal.Provider<*>).get() as OkHttpConnector,
                    (secondary as NetworkFactory).get() as ResponseParser
                )
            }
        }
    }
}
