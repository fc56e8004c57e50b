/*
 * Shows a buy-now-pay-later order screen with a payment-count list, commission, header, total,
 * agreement checkbox and apply and decline buttons, all reached through
 * SpayLayoutOrderBnplBinding. inflateBinding builds the binding and insists that every required
 * view exists. observeState starts one collector per OrderBnplViewModel stream, and each collector
 * is handed this fragment so it can update the views. setupListeners attaches the checkbox and
 * both button listeners, and they all need the binding to be in place first. Start and stop are
 * reported to the view model as SHOWN and HIDDEN screen events.
 */
package com.tallara

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

internal class OrderBnplFragment : BaseFragment<OrderBnplViewModel, SpayLayoutOrderBnplBinding>() {

    override val modelClass: Class<*>
        get() = OrderBnplViewModel::class.java

    /**
     * Leaves viewModelFactory unset when ConfirmationRouter holds no payment callback; otherwise
     * the factory comes from the callback's parent, which must be an SPayComponent or the cast
     * throws ClassCastException.
     */
    override fun injectDependencies() {
        val c = ConfirmationRouter.paymentCallback
        if (c != null) {
            viewModelFactory = (c.parent as SPayComponent).viewModelFactory()
        }
    }

    /**
     * Launches seven collectors. Plans, commission, total and agreement are exposed read-only with
     * asStateFlow, while screen, button and events are passed as they are. All of them run in the
     * fragment's lifecycleScope rather than the view's, so they live until the fragment itself is
     * destroyed.
     */
    override fun observeState() {
        val plansModel = viewModel() as OrderBnplViewModel
        val plansFlow = plansModel.plansState.asStateFlow()
        lifecycleScope.launch(block = PlansStateCollector(this, plansFlow, null, this))
        val commissionModel = viewModel() as OrderBnplViewModel
        val commissionFlow = commissionModel.commissionState.asStateFlow()
        lifecycleScope.launch(block = CommissionStateCollector(this, commissionFlow, null, this))
        val totalModel = viewModel() as OrderBnplViewModel
        val totalFlow = totalModel.totalState.asStateFlow()
        lifecycleScope.launch(block = TotalStateCollector(this, totalFlow, null, this))
        val agreementModel = viewModel() as OrderBnplViewModel
        val agreementFlow = agreementModel.agreementState.asStateFlow()
        lifecycleScope.launch(block = AgreementStateCollector(this, agreementFlow, null, this))
        val screenModel = viewModel() as OrderBnplViewModel
        lifecycleScope.launch(block = ScreenStateCollector(this, screenModel.screenState, null, this))
        val buttonModel = viewModel() as OrderBnplViewModel
        lifecycleScope.launch(block = ButtonStateCollector(this, buttonModel.buttonState, null, this))
        val eventsModel = viewModel() as OrderBnplViewModel
        lifecycleScope.launch(block = EventsCollector(this, eventsModel.events, null, this))
    }

    /**
     * Throws BindingNotInitializedException if the binding is absent, before any listener is
     * attached.
     */
    override fun setupListeners() {
        val binding = this.binding
            ?: throw BindingNotInitializedException
        val orderBinding = binding as SpayLayoutOrderBnplBinding
        val checkedChangeListener = AgreementCheckedChangeListener(this, 0)
        orderBinding.spaySlobChckAgreementConditions.setOnCheckedChangeListener(checkedChangeListener)
        // Button listeners are attached here as well, so one setupListeners call wires the
        // checkbox and both buttons.
        setupClickListeners()
    }

    /**
     * SHOWN is sent only after super.onStart, and onStop sends HIDDEN after super.onStop, so the
     * view model sees visibility that follows the fragment's started state.
     */
    override fun onStart() {
        super.onStart()

        viewModel().onScreenEvent(ScreenVisibilityEvent.SHOWN)
    }

    override fun onStop() {
        super.onStop()

        viewModel().onScreenEvent(ScreenVisibilityEvent.HIDDEN)
    }

    /**
     * Inflates the layout without a parent and then checks each required child in turn. i holds
     * the id being checked, so when a lookup returns null the nested ifs fall through and the
     * error names that id. Example: if spay_slob_actv_total is missing, the lookups for
     * commission, both buttons, agreement text and header succeed, i is left at the total id, and
     * the exception message ends with its resource name.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_order_bnpl, null, false)

        var i = R.id.spay_commission
        val view1 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
        if (view1 != null) {
            i = R.id.spay_lob_mb_apply_payment_in_installments
            val button = ViewBindings.findChildViewById<MaterialButton>(view, i)
            if (button != null) {
                i = R.id.spay_lob_mb_decline_payment_in_installments
                val button2 = ViewBindings.findChildViewById<MaterialButton>(view, i)
                if (button2 != null) {
                    i = R.id.spay_slob_actv_agreement_conditions
                    val view2 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                    if (view2 != null) {
                        i = R.id.spay_slob_actv_header
                        val view3 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                        if (view3 != null) {
                            i = R.id.spay_slob_actv_total
                            val view4 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                            if (view4 != null) {
                                i = R.id.spay_slob_chck_agreement_conditions
                                val box = ViewBindings.findChildViewById<AppCompatCheckBox>(view, i)
                                if (box != null) {
                                    // The frame and root are looked up only to make sure they
                                    // exist; neither is passed to the binding.
                                    i = R.id.spay_slob_fl_total
                                    val frame = ViewBindings.findChildViewById<FrameLayout>(view, i)
                                    if (frame != null) {
                                        i = R.id.spay_slob_root
                                        val root = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                        if (root != null) {
                                            i = R.id.spay_slob_rv_bnpl_payment_count
                                            val view5 = ViewBindings.findChildViewById<RecyclerView>(view, i)
                                            if (view5 != null) {
                                                // The inflated root must itself be a
                                                // NestedScrollView, or this cast throws
                                                // ClassCastException.
                                                return SpayLayoutOrderBnplBinding(view as NestedScrollView, view1, button, button2,
                                                    view2, view3, view4, box, view5)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package-qualified name of id i for the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Reads the binding separately for each button, so each read throws
     * BindingNotInitializedException if the view is not inflated yet.
     */
    override fun setupClickListeners() {
        val binding = this.binding
            ?: throw BindingNotInitializedException
        val orderBinding = binding as SpayLayoutOrderBnplBinding
        // The same listener class is built with 0 for the apply button and 1 for the decline
        // button.
        val applyListener = InstallmentsClickListener(this, 0)
        orderBinding.spayLobMbApplyPaymentInInstallments.setOnClickListener(applyListener)

        val binding1 = this.binding
            ?: throw BindingNotInitializedException
        val orderBinding1 = binding1 as SpayLayoutOrderBnplBinding
        val declineListener = InstallmentsClickListener(this, 1)
        orderBinding1.spayLobMbDeclinePaymentInInstallments.setOnClickListener(declineListener)
    }
}
