package com.tallara

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** Placeholder in the sheet until the first screen comes; shared element of the first transition. */
class EmptyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { transitionName = BaseFragment.SPAY_CONTENT_TRANSITION }
}

/** The first screen of the sheet enters with no transition delay. */
interface FirstScreenFragment

/** The content's move between two screens of the sheet, lasting [duration] ms. */
class SharedElementTransition(duration: Long) : android.transition.ChangeBounds() {
    init {
        this.duration = duration
    }
}

/** Opens the sheet fully once it is shown. */
class DialogShowListener(
    private val dialog: android.app.Dialog,
    private val fragment: SpayBottomSheetFragment,
) : android.content.DialogInterface.OnShowListener {
    override fun onShow(d: android.content.DialogInterface?) {
        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.apply {
            state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
