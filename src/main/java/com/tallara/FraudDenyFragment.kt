/*
 * Shows a payment refusal screen by inflating its layout into a hand-built binding, rendering view
 * model state while the view is at least started, and wiring the return-to-shop button to a shared
 * click listener. setupClickListeners and observeState both read binding and throw
 * BindingErrors.NOT_INITIALIZED while it is null, so they must run only once the binding exists.
 * onStart and onStop report lifecycle events to the view model after the base calls.
 */
package com.tallara

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

/**
 * Экран отказа в платеже.
 */
internal class FraudDenyFragment : SPayBaseFragment<FraudDenyViewModel, FraudDenyBlockBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent and not attached, so the layout root becomes the binding root.
        val layoutView = layoutInflater.inflate(R.layout.spay_layout_fraud_deny_block, null, false)
        // id of the view that is checked last, reported when it is missing
        var id = R.id.spay_fdb_actv_message
        val actvMessage = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, id)

        // The nested checks stop at the first view that is absent, leaving id set to it; for
        // example, if the title is absent, id holds spay_fdb_actv_title when the exception is
        // built.
        if (actvMessage != null) {
            id = R.id.spay_fdb_actv_title
            val actvTitle = ViewBindings.findChildViewById<AppCompatTextView>(layoutView, id)

            if (actvTitle != null) {
                id = R.id.spay_fdb_llc_container
                val llcContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(layoutView, id)

                if (llcContainer != null) {
                    // The cast requires the layout root itself to be a LinearLayoutCompat;
                    // llcContainer is only checked for presence and is not passed to the binding.
                    val root = layoutView as LinearLayoutCompat
                    id = R.id.spay_fdb_mb_return_to_shop
                    val mbReturnToShop = ViewBindings.findChildViewById<MaterialButton>(layoutView, id)

                    if (mbReturnToShop != null) {
                        return FraudDenyBlockBinding(
                            // LinearLayoutCompat
                            root,
                            // AppCompatTextView
                            actvMessage,
                            // AppCompatTextView
                            actvTitle,
                            // MaterialButton
                            mbReturnToShop,
                        )
                    }
                }
            }
        }

        // Reached whenever any lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw NullPointerException(
            "Missing required view with ID: " +
                layoutView.getResources().getResourceName(id)
        )
    }

    override fun getViewModelClass(): Class<*> = FraudDenyViewModel::class.java
    override fun initConfig() {
        // With no payment callback set, config is left unchanged.
        val callback = PaymentCallbackHolder.paymentCallback ?: return
        // The cast requires the stored callback to be a NativeCheckout, otherwise a
        // ClassCastException is thrown.
        config = (callback.callback as NativeCheckout).provideConfig()
    }

    /**
     * Подписка на изменения состояния экрана.
     *
     */
    override fun observeState() {
        val binding = (binding ?: throw BindingErrors.NOT_INITIALIZED) as FraudDenyBlockBinding
        val viewModel = getViewModel() as FraudDenyViewModel

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on the next start; collectLatest cancels
            // an unfinished render when a newer state arrives.
            viewModel.state.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            ).collectLatest { state -> binding.renderState(state) }
        }
    }

    override fun onStart() {
        super.onStart()
        (getViewModel() as FraudDenyViewModel).onLifecycleEvent(ScreenLifecycleEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        (getViewModel() as FraudDenyViewModel).onLifecycleEvent(ScreenLifecycleEvent.STOPPED)
    }

    /**
     * Подписка на нажатие кнопки.
     *
     */
    override fun setupClickListeners() {
        val binding = (binding ?: throw BindingErrors.NOT_INITIALIZED) as FraudDenyBlockBinding
        binding.returnToShopButton.setOnClickListener(FragmentClickListener(this, 5))
    }
}
