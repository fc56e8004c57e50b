/*
 * Builds one of five objects, a payment repository, SDK feature, auth repository, payment
 * interactor or OTP repository, with the kind fixed by which constructor made the factory. Each
 * constructor stores its eight providers into the same eight slots and sets variant; get()
 * switches on variant, asks each slot for its value, casts it and passes the results to the target
 * constructor. Slot types differ per variant, so the downcasts in get() only succeed for the slots
 * that variant's constructor filled.
 */
package com.tallara

import O7.c_2
import O7.h_2

class ScreenFactory : c_2 {

    // Chosen by the constructor; decides which object get() builds from the providers below.
    private val variant: Int
    /**
     * Slot names are positional only: fifth, for example, holds a ServiceProvider for variants 1,
     * 3 and 4, a ProviderFactory for 0 and a plain h_2 for 2, and get() casts it accordingly.
     */
    private val first: h_2
    private val second: h_2
    private val third: h_2
    private val fourth: h_2
    private val fifth: h_2
    private val sixth: h_2
    private val seventh: h_2
    private val eighth: h_2

    /**
     * Variant 1, the SDK feature. Parameters come in a different order from the slots, so each is
     * stored by name; the overload, and so the variant, follows from the static argument types,
     * here ServiceProvider first and ProcessorProvider sixth.
     */
    constructor(
        fifth: ServiceProvider, first: h_2, second: h_2, third: h_2,
        fourth: h_2, sixth: ProcessorProvider, seventh: h_2, eighth: h_2
    ) {
        variant = 1
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Variant 0, the payment repository: the three ProviderFactory slots and the StateProvider
     * come first, then the four plain slots.
     */
    constructor(
        fifth: ProviderFactory, sixth: ProviderFactory, seventh: ProviderFactory,
        eighth: StateProvider, first: h_2, second: h_2, third: h_2, fourth: h_2
    ) {
        variant = 0
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Variant 2, the auth repository: the only constructor whose parameters follow slot order,
     * with ServiceProvider in seventh and SdkConfigProvider in eighth.
     */
    constructor(
        first: h_2, second: h_2, third: h_2, fourth: h_2,
        fifth: h_2, sixth: h_2, seventh: ServiceProvider, eighth: SdkConfigProvider
    ) {
        variant = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Variant 3, the payment interactor: fourth is the last parameter and, like sixth to eighth,
     * must be a ProviderFactory.
     */
    constructor(
        fifth: ServiceProvider, first: h_2, second: h_2, third: h_2,
        sixth: ProviderFactory, seventh: ProviderFactory, eighth: ProviderFactory, fourth: ProviderFactory
    ) {
        variant = 3
        this.fifth = fifth
        this.first = first
        this.second = second
        this.third = third
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.fourth = fourth
    }

    /**
     * Variant 4, the OTP repository: sixth is another ScreenFactory, which must be built as
     * variant 2, since get() casts its result to AuthRepository and any other variant fails there.
     */
    constructor(
        fifth: ServiceProvider, first: h_2, sixth: ScreenFactory, second: h_2,
        third: h_2, fourth: h_2, seventh: h_2, eighth: h_2
    ) {
        variant = 4
        this.fifth = fifth
        this.first = first
        this.sixth = sixth
        this.second = second
        this.third = third
        this.fourth = fourth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Each call asks every slot again and constructs a new object, so this class caches nothing; a
     * slot holding the wrong provider or value type throws ClassCastException.
     */
    override fun get(): Any = when (variant) {
        // Reads the four typed slots, then the four plain ones, matching PaymentRepositoryImpl's
        // argument order.
        0 -> {
            val apiClientImpl = (fifth as ProviderFactory).get() as ApiClientImpl
            val sdkReloadManager = (sixth as ProviderFactory).get() as SdkReloadManager
            val sdkModule = (seventh as ProviderFactory).get() as SdkModule
            val seamlessAuthHandler = (eighth as StateProvider).get() as SeamlessAuthHandler
            val sPayDataContract = first.get() as StateAction
            val processCommand = second.get() as ProcessCommand
            val generateId = third.get() as GenerateId
            val otpCodeFlow = fourth.get() as OtpCodeFlow
            PaymentRepositoryImpl(
                apiClientImpl,
                sdkReloadManager,
                sdkModule,
                seamlessAuthHandler,
                sPayDataContract,
                processCommand,
                generateId,
                otpCodeFlow
            )
        }
        // Slots map one to one onto SdkFeature's arguments, with sixth supplying the
        // SdkEffectHandler through its ProcessorProvider.
        1 -> {
            val sdkData = (fifth as ServiceProvider).get() as SdkData
            val sPayDataContract = first.get() as StateAction
            val screenState = second.get() as ScreenState
            val processCommand = third.get() as ProcessCommand
            val configRepository = fourth.get() as ConfigRepository
            val sdkEffectHandler = (sixth as ProcessorProvider).get() as SdkEffectHandler
            val setCookieHandler = seventh.get() as SetCookieHandler
            val paymentModule = eighth.get() as PaymentModule
            SdkFeature(
                sdkData,
                sPayDataContract,
                screenState,
                processCommand,
                configRepository,
                sdkEffectHandler,
                setCookieHandler,
                paymentModule
            )
        }
        // Slots feed AuthRepository in slot order; only seventh and eighth need their provider
        // type before get().
        2 -> {
            val sPayDataContract = first.get() as StateAction
            val processCommand = second.get() as ProcessCommand
            val featuresHandler = third.get() as FeaturesHandler
            val configRepository = fourth.get() as ConfigRepository
            val setCookieHandler = fifth.get() as SetCookieHandler
            val seamlessAuthFeature = sixth.get() as SeamlessAuthFeature
            val sdkData = (seventh as ServiceProvider).get() as SdkData
            val sdkConfig = (eighth as SdkConfigProvider).get() as SdkConfig
            AuthRepository(
                sPayDataContract,
                processCommand,
                featuresHandler,
                configRepository,
                setCookieHandler,
                seamlessAuthFeature,
                sdkData,
                sdkConfig
            )
        }
        // fourth is read after eighth so the use cases arrive in PaymentInteractorImpl's order;
        // GetFinalState is built here rather than taken from a slot, so each interactor gets its
        // own.
        3 -> {
            val sdkData = (fifth as ServiceProvider).get() as SdkData
            val sPayDataContract = first.get() as StateAction
            val screenState = second.get() as ScreenState
            val processCommand = third.get() as ProcessCommand
            val fetchPaymentTools = (sixth as ProviderFactory).get() as GetListOfCards
            val finishPayment = (seventh as ProviderFactory).get() as FinishPayment
            val checkSelectedCard = (eighth as ProviderFactory).get() as CheckSelectedCard
            val changeStatusSelectedCard = (fourth as ProviderFactory).get() as ChangeStatusSelectedCard
            val getFinalState = GetFinalState()
            PaymentInteractorImpl(
                sdkData,
                sPayDataContract,
                screenState,
                processCommand,
                fetchPaymentTools,
                finishPayment,
                checkSelectedCard,
                changeStatusSelectedCard,
                getFinalState
            )
        }
        else -> {
            // Handles variant 4. The nested factory's get() builds a fresh AuthRepository on each
            // call, after sdkData and sPayDataContract have been fetched.
            val sdkData = (fifth as ServiceProvider).get() as SdkData
            val sPayDataContract = first.get() as StateAction
            val authRepository = (sixth as ScreenFactory).get() as AuthRepository
            val screenState = second.get() as ScreenState
            val processCommand = third.get() as ProcessCommand
            val generateId = fourth.get() as GenerateId
            val paymentModule = seventh.get() as PaymentModule
            val featuresHandler = eighth.get() as FeaturesHandler
            OtpRepository(
                sdkData,
                sPayDataContract,
                authRepository,
                screenState,
                processCommand,
                generateId,
                paymentModule,
                featuresHandler
            )
        }
    }
}
