package com.tallara

/** The screens' click listener (see [listeners.FragmentClickListener]). */
typealias FragmentClickListener = listeners.FragmentClickListener

/** The retry screen's buttons: 0 pays in full, 1 leaves. */
class RetryButtonListener(private val fragment: RetryWithoutBnplFragment, private val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (kind == 0) fragment.viewModel.onPay() else fragment.viewModel.onLeave()
    }
}
