/*
 * A bottom sheet whose child screens are swapped inside the sbss_fcv_content container. initState
 * must run first, because it sets the view model factory from FlowStateHolder.componentHolder that
 * viewModel() depends on. observeState then starts three collectors: screens go through
 * showScreen, events go to processEvent, and a result or error flow event closes the sheet. Every
 * dismissal reports SheetEvent.Dismissed to the view model before the base class handles it.
 */
package com.tallara

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

class SpayBottomSheetFragment :
    BaseBottomSheetFragment<SpayBottomSheetViewModel, SpayBottomSheetLyBinding>() {

    @JvmField
    var stateHolder: FlowStateHolder? = null

    /**
     * This runs at construction, before any dialog or view exists. It also fires when the system
     * recreates the fragment.
     */
    init {
        Analytics.track(ScreenEvent.Opened)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Whether a touch outside cancels the sheet is read from the view model once, when the
            // dialog is created.
            setCanceledOnTouchOutside(viewModel().cancelOnTouchOutside)
            setOnShowListener(DialogShowListener(this, this@SpayBottomSheetFragment))
        }
    }

    override fun observeState() {
        val screens = viewModel().screens
        // Collectors launched on lifecycleScope keep running while the fragment is stopped and are
        // cancelled only when the lifecycle is destroyed.
        lifecycleScope.launch {
            screens.collect {
                showScreen(
                    screen = it.fragment,
                    tag = it.tag(),
                )
            }
        }
        val events = viewModel().events
        lifecycleScope.launch {
            events.collect { processEvent(it) }
        }
        // receiveAsFlow consumes the channel, so each flow event is delivered once, to a single
        // collector.
        val flowEvents = viewModel().flowEvents.receiveAsFlow()
        lifecycleScope.launch {
            flowEvents.collect { flowEvent ->
                when (flowEvent) {
                    SpayFlowEvent.ScreenShown -> Unit

                    is SpayFlowEvent.ResultReceived -> dismiss()

                    is SpayFlowEvent.ErrorReceived -> dismiss()
                }
            }
        }
    }

    override fun initState() {
        val holder = FlowStateHolder.componentHolder
        if (holder != null) {
            viewModelFactory = (holder.component as PaymentStateHolder).viewModelFactory()
            // A new FlowStateHolder is created only when a component exists; otherwise stateHolder
            // stays null.
            stateHolder = FlowStateHolder()
        }
    }

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_sdk, null, false)
        var id = R.id.sbss_aciv_background
        val background = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (background != null) {
            id = R.id.sbss_fcv_content
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                id = R.id.sbss_include_indicator
                val indicator = ViewBindings.findChildViewById<View>(view, id)
                if (indicator != null) {
                    // The indicator is only type-checked by this cast; it is not kept in the
                    // binding.
                    indicator as AppCompatImageView
                    return SpayBottomSheetLyBinding(view as ConstraintLayout, background)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every close ends here once: back press, a touch outside, and dismiss(), which calls it.
        viewModel().onEvent(SheetEvent.Dismissed)
        super.onDismiss(dialog)
    }

    override fun showEmptyFragment() {
        // The empty fragment is added on top rather than replacing the current one, and is put on
        // the back stack, so back pops it off again.
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.sbss_fcv_content, EmptyFragment())
        transaction.addToBackStack("EmptyFragment")
        transaction.commit()
    }

    fun showScreen(
        screen: BaseMviFragment<*, *>,
        tag: String,
    ) {
        // The requested screen is already on top
        if (childFragmentManager.fragments[0].tag == tag) return

        // fragments[0] throws if there are no child fragments yet, and requireView throws if that
        // fragment has no view. Its view is shared into the new screen by its transitionName.
        val firstFragmentView = childFragmentManager.fragments[0].requireView()
        val transaction = childFragmentManager.beginTransaction()
        transaction.addSharedElement(firstFragmentView, firstFragmentView.transitionName)
        transaction.setReorderingAllowed(true)
        // A FirstScreenFragment gets a 0 ms shared-element transition, which makes it appear
        // instantly; every other screen animates over 600 ms.
        screen.setSharedElementEnterTransition(
            when (screen) {
                is FirstScreenFragment -> SharedElementTransition(0L)
                else -> SharedElementTransition(600L)
            },
        )
        // The tag is stored on the new fragment, so a later call with the same tag returns early
        // at the top check.
        transaction.replace(
            R.id.sbss_fcv_content,
            screen,
            tag,
        )
        // commit() schedules the transaction rather than running it immediately.
        transaction.commit()
    }
}
