/*
 * Shows the order screen. OrderViewModel takes the amount, the selected card, the bonuses and
 * pay-in-parts availability from the PaymentInteractor once, when it is made. It sends taps back
 * to the interactor as coroutines in the interactor's scope. OrderFragment fills its views from
 * these fixed values in one pass, with no flows to collect.
 */
package com.tallara

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.view.SpayBonusCompositeView

/** The order screen: the sum, the card to pay with, the bonuses spent, pay or pay in parts. */
internal class OrderViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    /**
     * Falls back to 0 when there is no merchant data.
     */
    val amount: Long = interactor.dataHolder.merchantData?.amount ?: 0L
    val tool = interactor.selectedTool
    /**
     * Worked out once by the interactor's bonus rule; it is 0 when there is no card.
     */
    val bonuses: Int = tool?.let(interactor::bonusesFor) ?: 0
    /**
     * False while the cards are not loaded, because null never equals true.
     */
    val bnplAvailable: Boolean = interactor.cards.value?.bnplAvailable == true

    fun onPay() {
        // With no card the tap does nothing; otherwise the full sum is paid, with the bonuses
        // worked out above.
        val tool = tool ?: return
        interactor.scope.launch { interactor.pay(tool, bnpl = false, bonuses = bonuses) }
    }

    fun onPayInParts() = interactor.scope.launch { interactor.showBnplPlan() }

    fun onChooseCard() = interactor.scope.launch { interactor.showCardSelection() }
}

class SpayLayoutOrderBinding(
    private val rootView: LinearLayout,
    val orderSum: AppCompatTextView,
    val cardSelectionView: CardView,
    val selectedCard: SpayCardViewBinding,
    val bonusesView: SpayBonusCompositeView,
    val payButton: MaterialButton,
    val bnplButton: MaterialButton,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): SpayLayoutOrderBinding {
            val view = inflater.inflate(R.layout.spay_layout_order, null, false)
            return SpayLayoutOrderBinding(
                view as LinearLayout,
                ViewBindings.findChildViewById(view, R.id.spay_slo_actv_order_sum)!!,
                ViewBindings.findChildViewById(view, R.id.spay_slo_card_selection)!!,
                SpayCardViewBinding.bindSelectedCard(ViewBindings.findChildViewById(view, R.id.spay_slo_include_selected_card)!!),
                ViewBindings.findChildViewById(view, R.id.spay_slo_sbcv_bonuses)!!,
                ViewBindings.findChildViewById(view, R.id.spay_slo_mb_pay)!!,
                ViewBindings.findChildViewById(view, R.id.spay_slo_mb_bnpl)!!,
            )
        }
    }
}

/** The order screen the screen router opens for an order with cards (`OrderState`). */
internal class OrderFragment : BaseFragment<OrderViewModel, SpayLayoutOrderBinding>() {

    override fun getViewModelClass(): Class<*> = OrderViewModel::class.java

    override fun createViewBinding(): ViewBinding = SpayLayoutOrderBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.payButton.setOnClickListener { viewModel.onPay() }
        binding.bnplButton.setOnClickListener { viewModel.onPayInParts() }
        binding.cardSelectionView.setOnClickListener { viewModel.onChooseCard() }
    }

    override fun observeState() {
        // The amount in kopecks goes through toPrice; for example, 150000 puts 1 500 and the
        // rouble sign into the currency pattern.
        binding.orderSum.text = getString(R.string.spay_currency_pattern, viewModel.amount.toPrice(), "₽")
        // With no card, the card views keep what the layout gives them.
        viewModel.tool?.let(binding.selectedCard::show)
        // With no bonuses, the text is left empty.
        binding.bonusesView.text = if (viewModel.bonuses > 0) getString(R.string.spay_bonus_text, viewModel.bonuses) else ""
        // The pay-in-parts button is shown only when the card list allows it.
        binding.bnplButton.isVisible = viewModel.bnplAvailable
    }
}
