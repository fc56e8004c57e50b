/*
 * Shows a phone number entry screen with a composite phone input, an exception text, a title, and
 * continue and back buttons. observeState puts the merchant data's phone number into a new state
 * flow and starts two collectors, one on that flow and one on the view model's uiState, both tied
 * to the view lifecycle. setupListeners sets the input's type and pay strategy and attaches the
 * continue and back handlers. inflateBinding requires all five views to exist.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import clicklisteners.BindingClickListener
import com.google.android.material.button.MaterialButton
import fragmentlisteners.FragmentClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.PayStrategy
import spay.sdk.view.PhoneNumberCompositeView

internal class PhoneNumberFragment : BaseFragment<PhoneNumberViewModel, SpayLayoutPhoneNumberBinding>() {

    override val modelClass: Class<*>
        get() = PhoneNumberViewModel::class.java

    /**
     * The factory is set only when ConfirmationRouter holds a payment callback, and that
     * callback's parent must be an SPayComponent.
     */
    override fun injectDependencies() {
        val c = ConfirmationRouter.paymentCallback
        if (c != null) {
            viewModelFactory = (c.parent as SPayComponent).viewModelFactory()
        }
    }

    /**
     * Throws MerchantDataMissingException when the data holder has no merchant data. The new
     * MutableStateFlow holds the number read at this moment and is not updated anywhere here.
     */
    override fun observeState() {
        val data = ((viewModel() as PhoneNumberViewModel).dataHolder as SdkDataHolder).merchantData
            ?: throw MerchantDataMissingException
        val phoneNumber = MutableStateFlow(data.phoneNumber)
        val phoneNumberFlow = phoneNumber.asStateFlow()
        // viewLifecycleOwner's scope cancels both collectors when the view is destroyed, so they
        // stop before the binding goes away.
        viewLifecycleOwner.lifecycleScope.launch(block = PhoneNumberCollector(this, phoneNumberFlow, null, this))
        val phoneNumberViewModel = viewModel() as PhoneNumberViewModel
        viewLifecycleOwner.lifecycleScope.launch(block = PhoneNumberUiStateCollector(this, phoneNumberViewModel.uiState, null, this))
    }

    override fun setupListeners() {
        // The input type is 0 for the PayWithPhoneNumber strategy and 2 for any other strategy.
        val i = if ((((viewModel() as PhoneNumberViewModel).dataHolder as SdkDataHolder).payStrategy.value) != PayStrategy.PayWithPhoneNumber) {
            2
        } else {
            0
        }
        val binding = this.binding
            ?: throw BindingNotInitializedException
        val c: PhoneNumberCompositeView = (binding as SpayLayoutPhoneNumberBinding).spaySlpnAcetPhoneNumber
        c.setInputType(i)
        // The data holder's strategy chooses the input type above, while the view model's
        // payStrategy is what gets handed to the view.
        c.setPayStrategy((viewModel() as PhoneNumberViewModel).payStrategy)
        val binding1 = this.binding
            ?: throw BindingNotInitializedException
        val pb = binding1 as SpayLayoutPhoneNumberBinding
        // 7 and 9 are the case codes passed to the shared listener classes. Only the continue
        // listener also receives the binding.
        val continueListener = BindingClickListener(7, this, pb)
        pb.spaySlpnMbContinue.setOnClickListener(continueListener)
        val backwardListener = FragmentClickListener(this, 9)
        pb.spaySlpnAcbBackward.setOnClickListener(backwardListener)
    }

    /**
     * Checks each id in turn and keeps i at the one being checked, so a miss throws
     * NullPointerException naming it. For example, a missing spay_slpn_mb_continue leaves i at
     * that id after four successful lookups.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number, null, false)
        var i = R.id.spay_slpn_acb_backward
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, i)
        if (button != null) {
            i = R.id.spay_slpn_acet_phone_number
            val phoneNumberView = ViewBindings.findChildViewById<PhoneNumberCompositeView>(view, i)
            if (phoneNumberView != null) {
                i = R.id.spay_slpn_actv_exception
                val view2 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                if (view2 != null) {
                    i = R.id.spay_slpn_actv_title
                    val view3 = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                    if (view3 != null) {
                        i = R.id.spay_slpn_mb_continue
                        val button2 = ViewBindings.findChildViewById<MaterialButton>(view, i)
                        if (button2 != null) {
                            // The inflated root must be a ConstraintLayout, or the cast fails.
                            return SpayLayoutPhoneNumberBinding(view as ConstraintLayout, button, phoneNumberView, view2, button2)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
