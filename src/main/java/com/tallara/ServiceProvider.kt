/*
 * A Dagger factory that builds one of five session, payment or environment objects, chosen by id,
 * from four providers. Only the first constructor takes id as an argument; the other three each
 * fix it. Each constructor maps its parameters to the fields in a different order, so one field
 * plays different roles depending on which constructor built the instance. get() casts the fields
 * to the concrete provider types its case expects, so the id and the provider types must match.
 */
package com.tallara

import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ServiceProvider : Factory<Any> {
    private val primary: Provider<*>
    private val secondary: Provider<*>
    private val tertiary: Provider<*>
    private val quaternary: Provider<*>

    // Selects which dependency get() builds.
    private val id: Int

    /**
     * With id 0, get() builds a SessionRepository; with any id other than 1, 2 or 3, it builds an
     * SdkEnvironment.
     */
    constructor(
        primary: Factory<*>,
        secondary: Provider<*>,
        tertiary: Provider<*>,
        quaternary: Factory<*>,
        id: Int
    ) {
        this.id = id
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Fixes id at 3, so get() builds a PaymentInteractor. Note that tertiary comes before
     * secondary in the parameter list.
     */
    constructor(
        primary: InstanceFactory<*>,
        tertiary: InstanceFactory<*>,
        secondary: Provider<*>,
        quaternary: ServiceProvider
    ) {
        this.id = 3
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
        this.quaternary = quaternary
    }

    /**
     * Fixes id at 2, so get() builds a MerchantOptionsInteractor, casting none of the providers to
     * a narrower provider type.
     */
    constructor(
        secondary: Provider<*>,
        tertiary: Provider<*>,
        primary: Provider<*>,
        quaternary: Provider<*>
    ) {
        this.id = 2
        this.secondary = secondary
        this.tertiary = tertiary
        this.primary = primary
        this.quaternary = quaternary
    }

    /**
     * Fixes id at 1, so get() builds a SessionInteractor; the nested ServiceProvider supplies its
     * SdkEnvironment.
     */
    constructor(
        quaternary: ServiceProvider,
        secondary: Provider<*>,
        primary: ServiceFactoryProvider,
        tertiary: Provider<*>
    ) {
        this.id = 1
        this.quaternary = quaternary
        this.secondary = secondary
        this.primary = primary
        this.tertiary = tertiary
    }

    /**
     * Each call resolves providers afresh, so nested ServiceProvider fields (the SdkEnvironment
     * source in cases 0, 1 and 3) also build a new object every time.
     */
    override fun get(): Any = when (this.id) {
        0 -> {
            SessionRepository(
                (this.primary as InstanceFactory<*>).get() as SPayApi,
                this.secondary.get() as SPayStorage,
                this.tertiary.get() as StateReducer,
                (this.quaternary as ServiceProvider).get() as SdkEnvironment)
        }

        1 -> {
            SessionInteractor(
                (this.quaternary as ServiceProvider).get() as SdkEnvironment,
                this.secondary.get() as StateAction,
                (this.primary as ServiceFactoryProvider).get() as SPayDataContractHolder,
                this.tertiary.get() as StateReducer)
        }

        2 -> {
            MerchantOptionsInteractor(
                this.secondary.get() as FeaturesHandler,
                this.tertiary.get() as StateAction,
                this.primary.get() as SPayStorage,
                this.quaternary.get() as ValueFadeItemUpdate)
        }

        3 -> {
            // The two StateMapper instances and the EventMapper are created here directly rather
            // than taken from providers.
            PaymentInteractor(
                (this.primary as InstanceFactory<*>).get() as ValidationUseCase,
                StateMapper(),
                (this.quaternary as ServiceProvider).get() as SdkEnvironment,
                (this.tertiary as InstanceFactory<*>).get() as ErrorMapper,
                this.secondary.get() as StateAction,
                StateMapper(),
                EventMapper()
            )
        }

        else -> {
            SdkEnvironment(
                (this.primary as InstanceFactory<*>).get() as Context,
                this.secondary.get() as FeaturesHandler,
                this.tertiary.get() as StateAction,
                (this.quaternary as ServiceFactoryProvider).get() as FeatureCollector)
        }
    }
}
