/*
 * A retry screen, built on the MVI base fragment, with a title, a subtitle, a failure animation
 * and two buttons. loadState takes the view model factory from the shared FlowStateHolder
 * component. createViewBinding inflates the layout and checks that every required child exists.
 * setupListeners attaches a RetryButtonListener to each button, with code 0 for pay and 1 for
 * leave. The binding must be created before setupListeners runs, or it throws
 * ViewBindingErrors.notInitialized.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ru.evtatia.sdk.kassa.payments.R

class RetryWithoutBnplFragment :
    BaseMviFragment<RetryWithoutBnplViewModel, RetryWithoutBnplBinding>() {

    /**
     * If componentHolder is null, the factory is left as it was.
     */
    override fun loadState() {
        val holder = FlowStateHolder.componentHolder
        if (holder != null) {
            viewModelFactory = (holder.component as PaymentStateHolder).viewModelFactory()
        }
    }

    /**
     * Views are checked in a fixed order, and id always holds the one being checked. When a lookup
     * fails, the exception names the first missing view. The root must be a ConstraintLayout, or
     * the cast fails.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false)
        var id = R.id.spay_lrwb_actv_subtitle
        // The subtitle, title and animation are only checked for presence; the binding stores just
        // the root and the two buttons.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
            id = R.id.spay_lrwb_actv_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                id = R.id.spay_lrwb_lottie_failure
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.spay_lrwb_mb_leave
                    val leaveButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (leaveButton != null) {
                        id = R.id.spay_lrwb_mb_pay
                        val payButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                        if (payButton != null) {
                            return RetryWithoutBnplBinding(view as ConstraintLayout, leaveButton, payButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override val modelClass: Class<*> get() = RetryWithoutBnplViewModel::class.java

    override fun setupListeners() {
        // The binding is read again for each button, so both reads must find it set.
        val payBinding = this.binding ?: throw ViewBindingErrors.notInitialized
        (payBinding as RetryWithoutBnplBinding).spayLrwbMbPay.setOnClickListener(
            RetryButtonListener(this, 0)
        )

        val leaveBinding = this.binding ?: throw ViewBindingErrors.notInitialized
        (leaveBinding as RetryWithoutBnplBinding).spayLrwbMbLeave.setOnClickListener(
            RetryButtonListener(this, 1)
        )
    }
}
