/*
 * Drives the pay-in-parts order screen. It inflates its layout by hand into a ReportContinuation
 * binding and attaches listener objects to the buttons and the agreement checkbox. It then starts
 * one coroutine per view model flow to render state, events, errors and navigation.
 * loadInitialState supplies the view model factory from the SDK holder, onViewReady attaches the
 * listeners, and observeFlows launches the collectors on the view lifecycle scope.
 */
package com.tallara

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.launch

import ru.evtatia.sdk.kassa.payments.R

internal class OrderBnplFragment2 : BaseViewModelFragment<OrderBnplViewModel, ReportContinuation>(){

    /**
     * Tells the base class which view model type to create.
     */
    override fun getViewModelClass() = OrderBnplViewModel::class.java

    /**
     * If paymentCallback is null, the factory is left as it was. The cast throws
     * ClassCastException when defaultInstance is not an SdkComponent.
     */
    override fun loadInitialState() {
        SPaySdkHolder.paymentCallback?.let {
            viewModelFactory = (it.defaultInstance as SdkComponent).provideViewModelFactory()
        }
    }

    /**
     * The three buttons share OrderBnplClickListener and are told apart only by the index: 0 is
     * pay in parts, 1 is cancel and 2 is card selection. The checkbox listener gets both the
     * binding and the fragment.
     */
    override fun bindListeners(){
        with(binding) {
            payPartsButton.setOnClickListener(OrderBnplClickListener(this@OrderBnplFragment2, 0))
           cancelButton.setOnClickListener(OrderBnplClickListener(this@OrderBnplFragment2, 1))
           cardSelectionButton.setOnClickListener(OrderBnplClickListener(this@OrderBnplFragment2, 2))
           checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, this@OrderBnplFragment2))
        }
    }

    /**
     * Listeners are attached here and nowhere else in this class.
     */
    override fun onViewReady() {
        bindListeners()
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout params are not
     * resolved against any parent. Each required view is looked up by id and throws
     * NullPointerException naming the resource when it is absent, so a layout that drops or
     * renames an id fails here at inflation.
     */
    override fun inflateBinding(): ReportContinuation {
        val rootView = layoutInflater.inflate(R.layout.spay_layout_parts_order_bnpl, null, false)
        // i is reassigned before each lookup, so the error message always names the id that was
        // just searched for.
        var i = R.id.spay_cancel_btn
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_card_selection_button
        val cardSelectionButton = ViewBindings.findChildViewById<CardView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_commission
        val commissionText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_pay_parts_btn
        val payPartsButton = ViewBindings.findChildViewById<MaterialButton>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_payments_list
        val paymentsList = ViewBindings.findChildViewById<RecyclerView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        // The included compound wallet view is wrapped by SpayCardViewBinding, and only that
        // wrapper reaches the binding.
        i = R.id.spay_slo_include_compound_wallet
        val v4 = ViewBindings.findChildViewById<View>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        val compound = SpayCardViewBinding.bindCompoundWallet(v4)
        // The selected-card include is bound through its own SpayCardViewBinding wrapper in the
        // same way.
        i = R.id.spay_slo_include_selected_card
        val selectedCardView = ViewBindings.findChildViewById<View>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        val selectedCard = SpayCardViewBinding.bindSelectedCard(selectedCardView)
        // The no-card error include must exist. Its children are checked next, and the view itself
        // is not stored in the binding.
        i = R.id.spay_slo_inlude_no_card_error
        val v6 = ViewBindings.findChildViewById<View>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        // the included error layout must contain all of its own views
        var j = R.id.spay_silnc_iv_alert_image
        ViewBindings.findChildViewById<AppCompatImageView>(v6, j)
            ?: throw NullPointerException("Missing required view with ID: " + v6.resources.getResourceName(j))
        j = R.id.spay_silnc_tv_choose_another_way
        ViewBindings.findChildViewById<AppCompatTextView>(v6, j)
            ?: throw NullPointerException("Missing required view with ID: " + v6.resources.getResourceName(j))
        j = R.id.spay_silnc_tv_no_card_text
        ViewBindings.findChildViewById<AppCompatTextView>(v6, j)
            ?: throw NullPointerException("Missing required view with ID: " + v6.resources.getResourceName(j))
        // Requires the include's root to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        v6 as ConstraintLayout
        i = R.id.spay_slob_actv_agreement_conditions
        val agreementTxt = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_slob_actv_header
        val headerText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_slob_actv_total
        val totalTxt = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        // The agreement checkbox found here is the one whose check changes are handled in
        // bindListeners.
        i = R.id.spay_slob_chck_agreement_conditions
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_slob_fl_total
        val totalLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        i = R.id.spay_slob_root
        val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(i))
        // The inflated root must be a NestedScrollView; any other layout root throws
        // ClassCastException.
        val scrollView = rootView as NestedScrollView
        // Only these views are exposed to the rest of the screen through the binding.
        return ReportContinuation(
            rootView = scrollView,
            cancelButton = cancelButton,
            cardSelectionButton = cardSelectionButton,
            commissionText = commissionText,
            payPartsButton = payPartsButton,
            paymentsList = paymentsList,
            compound = compound,
            selectedCard = selectedCard,
            agreementTxt = agreementTxt,
            headerText = headerText,
            totalTxt = totalTxt,
            checkBox = checkBox
        )
    }

    /**
     * Seven independent collectors run concurrently on the view lifecycle scope, so all are
     * cancelled when the view is destroyed. There is no order among them. this@with is the
     * ReportContinuation binding, handed to the collectors that touch views, and the fragment is
     * passed to the others.
     */
    override fun observeFlows() {
         with(binding) {
             // The uiState collector is gated to the STARTED state inside LifecycleStartCoroutine2
             // via repeatOnLifecycle.
             viewLifecycleOwner.lifecycleScope.launch { LifecycleStartCoroutine2(this@OrderBnplFragment2, viewModel.uiState, this@with).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplObserver(viewModel.orderState, this@OrderBnplFragment2, this@with).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplStateObserver(this@OrderBnplFragment2, viewModel.screenState, this@OrderBnplFragment2).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplEventObserver(this@OrderBnplFragment2, viewModel.events, this@OrderBnplFragment2).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplErrorObserver(this@OrderBnplFragment2, viewModel.errors, this@with, this@OrderBnplFragment2).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplNavObserver(this@OrderBnplFragment2, viewModel.navigation, this@OrderBnplFragment2).run() }
             viewLifecycleOwner.lifecycleScope.launch { OrderBnplSheetObserver(this@OrderBnplFragment2, viewModel.sheetState, this@with).run() }
        }
    }

}
