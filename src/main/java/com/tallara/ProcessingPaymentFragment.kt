/*
 * Fragment for the processing-payment layout. It builds and checks its binding, wires the close
 * button, and plays a sound when the view is set up. It also launches a ProcessingStateCoroutine
 * over the view model's content flow. setUpListeners requires the binding to exist first, or it
 * throws BindingErrors.notInitialized. The view model factory is taken from the service locator in
 * initViewModel.
 */
package com.tallara

import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import listeners.FragmentClickListener
import ru.evtatia.sdk.kassa.payments.R

class ProcessingPaymentFragment :
    BaseFragment<ProcessingPaymentViewModel, ProcessingPaymentBinding>() {

    override fun setUpListeners() {
        val viewBinding = binding ?: throw BindingErrors.notInitialized
        viewBinding.button.setOnClickListener(FragmentClickListener(this, 12))
    }

    override fun createViewBinding(): ProcessingPaymentBinding {
        // Inflated detached from any parent; the returned view becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.spay_layout_processing_payment, null, false)
        val root = view as ConstraintLayout
        // Holds the id of the view checked last, reported when it is missing
        var missingId = R.id.spay_slpp_actv_processing_message
        val processingMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (processingMessage != null) {
            missingId = R.id.spay_slpp_actv_title
            // The title and the Lottie view must be present but are not kept. The binding holds
            // only the root, the message and the close button.
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                missingId = R.id.spay_slpp_lottie_success
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
                    missingId = R.id.spay_slpp_mb_btn_close
                    val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (button != null) {
                        return ProcessingPaymentBinding(root, processingMessage, button)
                    }
                }
            }
        }
        // Example: a layout lacking spay_slpp_lottie_success fails at that check, so this message
        // names that resource and the button is never searched for.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<ProcessingPaymentViewModel> {
        return ProcessingPaymentViewModel::class.java
    }

    override fun initViewModel() {
        // With no component holder, viewModelProvider is not assigned here.
        ServiceLocator.componentHolder?.let { locator ->
            viewModelProvider = (locator.provider as SdkComponentImpl).viewModelFactory()
        }
    }

    override fun startLoading() {
        val contentFlow = viewModel.content
        // Collection runs in the view's lifecycleScope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = ProcessingStateCoroutine(this, contentFlow, this))
    }

    override fun setUpView() {
        // Listeners are wired before the sound starts, so setUpView covers both steps.
        setUpListeners()
        val player = MediaPlayer.create(requireContext(), R.raw.spay_processing_payment_sound)
        // Releasing on completion frees the player after its single playback, so no other code has
        // to release it.
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
