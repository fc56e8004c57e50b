/*
 * Sheet fragment that inflates and checks its layout, wires the cancel button, and starts two
 * lifecycle-bound coroutines over the view model's header and content flows. createViewBinding
 * must run before setUpListeners and startLoading, because both throw BindingErrors.notInitialized
 * while binding is null. The view model factory comes from the service locator in initViewModel.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import listeners.FragmentClickListener
import ru.evtatia.sdk.kassa.payments.R

class NoCardFragment : BaseSheetFragment<NoCardViewModel, NoCardBinding>() {

    override fun setUpListeners() {
        val viewBinding = binding ?: throw BindingErrors.notInitialized
        viewBinding.cancelButton.setOnClickListener(FragmentClickListener(this, 4))
    }

    override fun createViewBinding(): NoCardBinding {
        // The layout is inflated with no parent and attachToRoot set to false, so the view comes
        // back detached and becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.spay_layout_no_card, null, false)
        val root = view as ConstraintLayout
        // Holds the id of the view checked last, reported when it is missing
        var missingId = R.id.spay_lnc_aciv_image
        // The image and content views are only checked for presence. The binding keeps just the
        // root, the header and the cancel button.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
            missingId = R.id.spay_lnc_actv_content
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                missingId = R.id.spay_lnc_actv_header
                val header = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (header != null) {
                    missingId = R.id.spay_lnc_mb_cancel
                    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (cancelButton != null) {
                        return NoCardBinding(root, header, cancelButton)
                    }
                }
            }
        }
        // Example: if spay_lnc_actv_header is absent, missingId still holds that id here, so the
        // exception names that resource and the cancel button is never looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<NoCardViewModel> {
        return NoCardViewModel::class.java
    }

    override fun initViewModel() {
        // When no component holder is registered, viewModelProvider is left as it was.
        ServiceLocator.componentHolder?.let { locator ->
            viewModelProvider = (locator.provider as SdkComponentImpl).viewModelFactory()
        }
    }

    override fun startLoading() {
        val viewBinding = binding ?: throw BindingErrors.notInitialized
        // Both collectors run in the view's lifecycleScope. The header flow is passed
        // directly, while the content flow is wrapped first.
        viewLifecycleOwner.lifecycleScope.launch(block = HeaderStateCoroutine(this, viewModel.header, this))
        val contentFlow = viewModel.content
        viewLifecycleOwner.lifecycleScope.launch(block = ContentStateCoroutine(this, contentFlow, viewBinding))
    }
}
