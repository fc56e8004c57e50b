/*
 * Holds hand-written ViewBinding classes for the SDK's screens. Each one holds a layout's root and
 * the child views the screens use, and getRoot returns that root as ViewBinding requires. Nothing
 * here inflates layouts or finds views: every view is passed in already found. renderState copies
 * a FraudDenyViewModel.State into the fraud screen's title and message.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import spay.sdk.view.PhoneNumberCompositeView

/** View bindings of the SPay screens: the views each screen keeps from its layout. */
class SpayBottomSheetLyBinding(private val rootView: ConstraintLayout, val background: AppCompatImageView) : ViewBinding {
    override fun getRoot() = rootView
}

class ProcessingPaymentBinding(
    private val rootView: ConstraintLayout,
    val message: AppCompatTextView,
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}

class NoCardBinding(
    private val rootView: ConstraintLayout,
    val header: AppCompatTextView,
    val cancelButton: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}

class RetryWithoutBnplBinding(
    private val rootView: ConstraintLayout,
    val spayLrwbMbLeave: MaterialButton,
    val spayLrwbMbPay: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}

/**
 * This is the only binding here whose root is a LinearLayoutCompat rather than a ConstraintLayout.
 */
class FraudDenyBlockBinding(
    private val rootView: LinearLayoutCompat,
    val message: AppCompatTextView,
    val title: AppCompatTextView,
    val returnToShopButton: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}

/**
 * Sets both texts on every call, so rendering the same State again changes nothing.
 */
internal fun FraudDenyBlockBinding.renderState(state: FraudDenyViewModel.State) {
    title.text = state.title
    message.text = state.message
}

class SpayLayoutPhoneNumberBinding(
    private val rootView: ConstraintLayout,
    val spaySlpnAcbBackward: AppCompatButton,
    val spaySlpnAcetPhoneNumber: PhoneNumberCompositeView,
    val spaySlpnActvException: AppCompatTextView,
    val spaySlpnMbContinue: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView
}
