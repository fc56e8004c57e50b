/*
 * Connects view-model flows to views. Each collector is a suspend function of a CoroutineScope.
 * When invoked, it collects its flow only while the owner is at least STARTED, and writes each
 * value into one view. render reads the fragment's binding for every value, so that binding has to
 * exist while the owner is started.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.kassa.payments.R

/** Collects [flow] while [owner] is started and hands each value to [render]. */
abstract class StartedCollector<T>(
    private val owner: LifecycleOwner,
    private val flow: Flow<T>,
) : suspend (CoroutineScope) -> Unit {
    abstract fun render(value: T)

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the owner is destroyed. It cancels collection on each
        // stop and starts a fresh collect on each start. The scope argument is not used.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { render(it) }
        }
    }
}

/** The processing message. */
class ProcessingStateCoroutine(
    owner: Fragment,
    flow: Flow<String>,
    private val fragment: ProcessingPaymentFragment,
) : StartedCollector<String>(owner, flow) {
    override fun render(value: String) {
        fragment.binding.message.text = value
    }
}

/** The no-card screen's header. */
class HeaderStateCoroutine(
    owner: Fragment,
    flow: Flow<String>,
    private val fragment: NoCardFragment,
) : StartedCollector<String>(owner, flow) {
    override fun render(value: String) {
        fragment.binding.header.text = value
    }
}

/** The no-card screen's text. */
class ContentStateCoroutine(
    owner: Fragment,
    flow: Flow<String>,
    private val binding: NoCardBinding,
) : StartedCollector<String>(owner, flow) {
    override fun render(value: String) {
        // The view is looked up by id for each value. If the layout has no such view, findViewById
        // returns null and the value is skipped.
        binding.root.findViewById<AppCompatTextView>(R.id.spay_lnc_actv_content)?.text = value
    }
}

/** The phone number the merchant passed, put in the input. */
internal class PhoneNumberCollector(
    owner: Fragment,
    flow: Flow<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val fragment: PhoneNumberFragment,
) : StartedCollector<String?>(owner, flow) {
    override fun render(value: String?) {
        // A null value leaves whatever is already in the input untouched.
        if (value != null) fragment.binding.spaySlpnAcetPhoneNumber.text = value
    }
}

/** The phone number's error text, shown under the input. */
internal class PhoneNumberUiStateCollector(
    owner: Fragment,
    flow: Flow<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val fragment: PhoneNumberFragment,
) : StartedCollector<String?>(owner, flow) {
    override fun render(value: String?) {
        // A null value, such as the one set when a number passes the check, clears the text.
        fragment.binding.spaySlpnActvException.text = value.orEmpty()
    }
}
