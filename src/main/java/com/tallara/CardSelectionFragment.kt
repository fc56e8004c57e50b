/*
 * Screen for choosing a card: it binds the card-selection layout by hand, injects dependencies
 * through the controller component, fills the cards RecyclerView through a delegate adapter and
 * starts coroutines that feed the view model's state and events into the binding. Both
 * startCollecting and setupAdapter read the binding, so they need it to be set first. Start and
 * stop of the fragment are forwarded to the view model as screen events.
 */
package com.tallara

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

class CardSelectionFragment : BaseFragment<CardSelectionViewModel, SpayLayoutCardSelectionBinding>() {

    private lateinit var adapter: DelegateAdapter

    /**
     * Inflates with no parent, then looks up each required view in a fixed order; the first
     * missing view breaks the chain and its id ends up in the thrown exception.
     */
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.spay_layout_card_selection, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.spay_slcs_actv_order_sum
        val orderSum = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
        if (orderSum != null) {
            id = R.id.spay_slcs_actv_order_sum_old
            val orderSumOld = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (orderSumOld != null) {
                id = R.id.spay_slcs_actv_title
                // The title is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                    // The cast assumes the layout root is a ConstraintLayout and fails otherwise.
                    val layout = root as ConstraintLayout
                    id = R.id.spay_slcs_rv_cards_list
                    val cardsList = ViewBindings.findChildViewById<RecyclerView>(root, id)
                    if (cardsList != null) {
                        return SpayLayoutCardSelectionBinding(layout, orderSum, orderSumOld, cardsList)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<*> =
        CardSelectionViewModel::class.java

    /**
     * When paymentCallback is null nothing is injected and provider stays unset.
     */
    override fun attachComponent() {
        val spayComponent = ConfirmationRouter.paymentCallback
        if (spayComponent != null) {
            val controllerComponent = spayComponent.parent as ControllerComponent
            provider = controllerComponent.createProvider()
            controllerComponent.inject()
        }
    }

    override fun startCollecting() {
        // Throws BindingException.NOT_INITIALIZED if called before the binding exists.
        val currentBinding = binding ?: throw BindingException.NOT_INITIALIZED
        val cardSelectionBinding = currentBinding as SpayLayoutCardSelectionBinding
        val context = requireContext()
        val stateFlow = vm.uiState
        // State and events run in separate coroutines on lifecycleScope so neither collection
        // blocks the other; both end with that scope.
        lifecycleScope.launch {
            ObserveCardSelectionStateCoroutine(
                this@CardSelectionFragment,
                stateFlow,
                cardSelectionBinding,
                context
            )
        }

        val eventsFlow = vm.uiEvents
        lifecycleScope.launch {
            ObserveCardSelectionEventsCoroutine(
                this@CardSelectionFragment,
                eventsFlow,
                this@CardSelectionFragment
            )
        }
    }

    override fun setupAdapter() {
        // vm.isEnabled is read once here, so both delegates keep the value it had when the adapter
        // was built.
        adapter = DelegateAdapter(
            arrayOf(
                CardDelegate(
                    vm.isEnabled.value as Boolean,
                    vm::onCardChosen
                ),
                NewCardDelegate(NewCardItem.DEFAULT, 2),
                InfoDelegate(vm.isEnabled.value as Boolean)
            )
        )
        // Needs the binding as well, so the adapter is created before the binding is checked and
        // attached.
        val currentBinding = binding ?: throw BindingException.NOT_INITIALIZED
        (currentBinding as SpayLayoutCardSelectionBinding).spaySlcsRvCardsList.setAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        // Lets the view model react to the screen becoming visible; STOPPED is sent in onStop.
        vm.sendEvent(ScreenEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        vm.sendEvent(ScreenEvent.STOPPED)
    }

}
