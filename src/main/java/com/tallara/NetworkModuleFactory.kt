/*
 * A Dagger factory whose get() builds one of three objects, chosen by the variant field. Variant 0
 * builds a configured OkHttpClient.Builder. Variant 1 builds a LazyNetworkModule. Any other value
 * builds a ContextNetworkModule or a DefaultNetworkModule, depending on SdkEnvironment.type. The
 * three providers mean different things in each variant, and get() casts them without checks, so
 * the providers must be passed in the order that variant expects. Each call to get() constructs a
 * new result object from whatever the providers return at that moment.
 */
package com.tallara

import android.content.Context

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import dns.injectCustomDns

import java.util.concurrent.TimeUnit

import javax.inject.Provider
import javax.net.ssl.SSLSocketFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModuleFactory : Factory<Any> {
    @JvmField
    val variant: Int

    @JvmField
    val leadingProvider: Provider<*>

    @JvmField
    val firstProvider: Provider<*>

    @JvmField
    val secondProvider: Provider<*>

    /**
     * The caller sets the variant here. For variant 0, leadingFactory must itself be an
     * InterceptorFactory. For any variant other than 0 or 1, it must be an InstanceFactory of a
     * Context. Otherwise get() throws ClassCastException.
     */
    constructor(
        leadingFactory: Factory<*>,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        variant: Int,
    ) {
        this.variant = variant
        leadingProvider = leadingFactory
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * This constructor only builds variant 1. The first and second providers must supply the
     * SslInteractor and the OkHttpClient.Builder; the leading provider supplies the
     * FeaturesHandler.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        leadingProvider: Provider<*>,
    ) {
        variant = 1
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.leadingProvider = leadingProvider
    }

    override fun get(): Any = when (variant) {
        0 -> {
            val interceptor = (leadingProvider as InterceptorFactory).get() as Interceptor
            val loggingInterceptor = firstProvider.get() as HttpLoggingInterceptor
            val sslInteractor = secondProvider.get() as SslInteractor
            // In OkHttp, the network interceptor (logging) sees every network request, including
            // redirects and retries. The application interceptor runs once per call.
            val builder = OkHttpClient()
                .newBuilder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
            val socketFactory: SSLSocketFactory = sslInteractor.customSSLContext.socketFactory
            val sslBuilder = builder
                .sslSocketFactory(socketFactory, sslInteractor.trustManager)
                .hostnameVerifier(sslInteractor.hostnameVerifier)
            // Custom DNS is applied to the same builder, and that builder is returned unbuilt, so
            // callers still call build().
            sslBuilder.injectCustomDns()
            sslBuilder
        }

        1 -> {
            val sslInteractor = firstProvider.get() as SslInteractor
            val okHttpBuilder = secondProvider.get() as OkHttpClient.Builder
            val featuresHandler = leadingProvider.get() as FeaturesHandler
            LazyNetworkModule(sslInteractor, okHttpBuilder, featuresHandler)
        }

        else -> {
            val context = (leadingProvider as InstanceFactory<*>).get() as Context
            // The lazy module is fetched even when the context branch below ends up not using it.
            val lazyNetworkModule = firstProvider.get() as LazyNetworkModule
            val flowStateHolder = FlowStateHolder()
            val featuresHandler = secondProvider.get() as FeaturesHandler
            if (SdkEnvironment.type == 5) {
                ContextNetworkModule(context, flowStateHolder, featuresHandler)
            } else {
                DefaultNetworkModule(lazyNetworkModule, featuresHandler)
            }
        }
    }
}
