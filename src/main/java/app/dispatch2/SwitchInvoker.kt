/*
 * Runs one of nineteen fixed actions when invoked, picking it by caseIndex and casting target to
 * the type that action needs. Most cases forward target to a single helper and return its result.
 * Case 0 and cases 17 and 18 only change state on target and return Unit. A target whose runtime
 * type does not match its case throws ClassCastException on the first cast, not at construction,
 * because target is held as Any? until invoke runs.
 */
package app.dispatch2

import android.content.Context
import androidx.lifecycle.F_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.u_2
import androidx.lifecycle.w0_2
import app.util.IndexedInvoker
import builders.DescriptorBuilders
import contexts.ContextFactory
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.DescriptorKind
import descriptorutil.DescriptorHashing
import effects.EffectConfig
import effects.EffectFactory
import effects.EffectLocals
import effects.EffectNode
import kotlin.jvm.functions.Function0
import navigation.entry.StackEntry
import navigation.viewmodel.HandleViewModel
import nodes.NodeLocals
import ru.evtatia.sdk.auth.api.crypt.ApiKeyProviderImpl
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterUiState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountNavHostKt
import ru.evtatia.sdk.auth.router.account.`AccountNavHostKt$AccountNavHost$navigationActions$1`
import ru.evtatia.sdk.auth.router.auth.AuthNavHostKt
import ru.evtatia.sdk.auth.router.auth.`AuthNavHostKt$AuthNavHost$navigationActions$1`
import ru.evtatia.sdk.auth.utils.CountDownTimerManager
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetKt
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import serializers.OpenSerializer
import timing.Ticker
import typeinfo.TypeArgument

class SwitchInvoker(@JvmField val target: Any?, @JvmField val caseIndex: Int): Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val this_ = target as StateObserver
                // Each pass drains every scope map under the observer's lock. Passes repeat until
                // drainChanges() reports nothing further to process. The draining flag matters
                // because the monitor is reentrant: an onChanged callback that re-enters on the
                // same thread gets the lock again but skips the inner drain instead of walking
                // maps that are being cleared.
                do {
                    synchronized(this_.lock) {
                        if (!this_.draining) {
                            this_.draining = true
                            try {
                                val scopeMaps = this_.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // With a metadata array of 3 words, lastGroup is 1, so groups
                                    // 0 and 1 are scanned. With fewer than 2 words it is negative,
                                    // and the map is only cleared.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            // The group word is shifted right by 8 after each
                                            // slot, so the low byte always belongs to the slot
                                            // being tested.
                                            var group = metadata[groupIndex]
                                            // Each metadata word covers 8 slots; a slot byte below 0x80 marks an occupied slot
                                            if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                                                // For any group before lastGroup, the difference is
                                                // negative and its inverse has a clear sign bit, so
                                                // slots is 8. For the last group the difference is
                                                // 0, the inverse is -1, and the shift gives 1, so
                                                // slots is 7. Example: with lastGroup 1, group 0
                                                // scans 8 slots and group 1 scans 7.
                                                val slots = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    if ((group and 0xffL) < 128L) {
                                                        // The element index is groupIndex * 8 + slot. For
                                                        // example, group 2, slot 3 reads element 19.
                                                        val value = elements[(groupIndex shl 3) + slot]
                                                        scopeMap.onChanged.invoke(value)
                                                    }
                                                    group = group shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // this ends the scan after it. The check at
                                                // groupIndex == lastGroup covers the case where the
                                                // last group was skipped as empty.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastGroup) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // The set is cleared after its callbacks run, so each
                                    // invalidated value is reported once per pass. An exception
                                    // thrown by onChanged leaves the set uncleared.
                                    invalidated.clear()
                                }
                            } finally {
                                // This reset runs even if a callback throws, so the observer is
                                // never left marked as draining.
                                this_.draining = false
                            }
                        }
                    }
                } while (this_.drainChanges())
                return Unit
            }
            1 -> {
                val state = (target as StackEntry).state
                // The entry must be attached and its lifecycle must not be DESTROYED, checked in
                // that order. Reading the handle outside that window fails with the matching
                // message.
                if (!state.isAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if ((state.lifecycleRegistry as F_2).d == u_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val companion = w0_2.Companion
                // Reading the lazy value creates the factory on first access. The handle then
                // comes from a HandleViewModel fetched for this entry through that factory.
                val factory = (state.factoryLazy as Lazy<*>).value as s0_2
                return r0_2.b(companion, state.entry as StackEntry, factory, 4).get(HandleViewModel::class).handle
            }
            2 -> {
                return ContextFactory.create(target as Context?)
            }
            3 -> {
                val kind = DescriptorKind.POLYMORPHIC
                val typeParameters = arrayOf<Descriptor>()
                val owner = target as OpenSerializer
                // The descriptor is built with POLYMORPHIC kind and no type parameters, with an
                // IndexedInvoker bound to the same owner as its build callback.
                val descriptor: DescriptorImpl = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", kind, typeParameters, IndexedInvoker(owner, 26))
                val baseClass = owner.baseClass
                // Wrapping the descriptor with the owner's baseClass ties it to that class.
                return ContextualDescriptor(descriptor, baseClass)
            }
            4 -> {
                // Only the first element is used. An empty list throws IndexOutOfBoundsException.
                return ((target as ArrayList<*>)[0] as TypeArgument).resolve()
            }
            5 -> {
                // Cases 5 through 15 each pass target, cast to the helper's parameter type, to one
                // static function and return its result unchanged.
                return ApiKeyProviderImpl.a(target as ApiKeyProviderImpl)
            }
            6 -> {
                return LoginEnterControllerKt.e(target as AuthRoute.LoginEnter)
            }
            7 -> {
                return PhoneEnterScreenKt.b(target as PhoneEnterUiState.Content)
            }
            8 -> {
                return AccountNavHostKt.b(target as `AccountNavHostKt$AccountNavHost$navigationActions$1`)
            }
            9 -> {
                return AuthNavHostKt.a(target as `AuthNavHostKt$AuthNavHost$navigationActions$1`)
            }
            10 -> {
                return CountDownTimerManager.b(target as CountDownTimerManager)
            }
            11 -> {
                return WaitConfirmationBottomSheetKt.c(target as WaitConfirmationBottomSheetData)
            }
            12 -> {
                return ru.evtatia.sdk.kassa.payments.paymentOptionList.n_2.a(target as ru.evtatia.sdk.kassa.payments.paymentOptionList.n_2)
            }
            13 -> {
                return ru.evtatia.sdk.kassa.payments.secure.b_2.a(target as ru.evtatia.sdk.kassa.payments.secure.b_2)
            }
            14 -> {
                return BankCardView.o(target as ru.evtatia.sdk.kassa.payments.ui.view.a_2)
            }
            15 -> {
                return ru.evtatia.sdk.two_fa.utils.CountDownTimerManager.a(target as ru.evtatia.sdk.two_fa.utils.CountDownTimerManager)
            }
            16 -> {
                val descriptor = target as DescriptorImpl
                // The hash is computed from the descriptor together with its own typeParameters
                // array.
                return DescriptorHashing.hashWithTypeParameters(descriptor, descriptor.typeParameters)
            }
            17 -> {
                val ticker = target as Ticker
                val source = ticker.source
                // A missing source resets lastValue to 0. Any Number value is accepted and
                // narrowed with toLong, and a non-numeric value throws ClassCastException.
                ticker.lastValue = if (source != null) (source.current.value as Number).toLong() else 0L
                return Unit
            }
            18 -> {
                val key = EffectLocals.CONFIG
                val node = target as EffectNode
                // The config is stored on the node even when it is null.
                val config = NodeLocals.read(node, key) as EffectConfig?
                node.config = config
                // A new factory is built from the config's context, density, color and padding, or
                // cleared to null. This keeps node.factory consistent with node.config after every
                // call.
                val factory: EffectFactory? = if (config != null) {
                    EffectFactory(config.context, config.density, config.color, config.padding)
                } else {
                    null
                }
                node.factory = factory
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 18, including negative values, reaches this branch,
                // and target must then be an Array.
                return kotlin.jvm.internal.k.i(target as Array<Any?>)
            }
        }
    }
}
