/*
 * Drives the pay-in-parts screen. OrderBnplViewModel reads the loaded plan and the selected card
 * once and exposes them as state flows; only the agreement flag and the sending flag change
 * afterwards. Each OrderBnplFlowObserver subclass renders one of those flows into the
 * ReportContinuation views while the screen is started. OrderBnplClickListener turns button taps
 * into view-model calls, and BnplPaymentsAdapter lists the plan's payments. Amounts are kopecks
 * throughout and are shown through toPrice.
 */
package com.tallara

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.api.MerchantError
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** An amount in kopecks as roubles, with thin groups: 150000 -> "1 500". */
fun Long.toPrice(): String {
    // Uses a space between thousands and a comma before kopecks, with at most two fraction digits
    // and trailing zeros dropped: 150050 gives 1 500,5 and 150000 gives 1 500.
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = ',' }
    return DecimalFormat("#,##0.##", symbols).format(this / 100.0)
}

/** The agreement box of the pay-in-parts screen was ticked or cleared. */
data class CheckedChanged(val isChecked: Boolean)

/** The pay-in-parts screen: the plan, its total and commission, the card and the agreement. */
internal class OrderBnplViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    /**
     * With no plan loaded, a body with no schedule is used, so the payment list is empty and both
     * the total and the commission are 0.
     */
    private val plan = interactor.bnplPlan.value ?: PaymentPlanBnplResponseBody(null)
    /**
     * The card is read once, when the view model is made.
     */
    private val tool = interactor.selectedTool

    val uiState: StateFlow<PaymentPlanBnplResponseBody> = MutableStateFlow(plan)
    /**
     * The total is the sum of all part amounts; for example, parts of 50000 and 50000 give 100000.
     * Nothing here updates this or the other plan flows after construction.
     */
    val orderState: StateFlow<BnplSum> = MutableStateFlow(BnplSum(plan.graphBnpl?.payments.orEmpty().sumOf { it.amount }, "₽"))
    val screenState: StateFlow<List<PaymentPlanBnplResponseBody.GraphBnpl.Payment>> = MutableStateFlow(plan.graphBnpl?.payments.orEmpty())
    /**
     * Holds whether the agreement box is ticked; it is false until the client ticks it.
     */
    val events = MutableStateFlow(false)
    val errors: StateFlow<ListOfCardsResponseBody.PaymentToolInfo.Tool?> = MutableStateFlow(tool)
    val navigation: StateFlow<Long> = MutableStateFlow(plan.graphBnpl?.commission ?: 0L)
    /**
     * Set to true when the parts payment is sent. Only onPayParts writes it, and only to true, so
     * later taps are refused.
     */
    val sheetState = MutableStateFlow(false)

    fun handle(event: CheckedChanged) {
        events.value = event.isChecked
    }

    /** Pays the first part now; only with the agreement ticked and a card to pay with. */
    fun onPayParts() {
        val card = tool ?: return
        // The tap does nothing when there is no card, when the agreement is unticked, or once a
        // payment has been sent. The flag is set before the launch, so a second quick tap is
        // already refused.
        if (!events.value || sheetState.value) return
        sheetState.value = true
        // Parts are always paid with no bonuses.
        interactor.scope.launch { interactor.pay(card, bnpl = true, bonuses = 0) }
    }

    /**
     * Ends the whole flow with an error result; the interactor passes on only the first result.
     */
    fun onCancel() = interactor.finish(interactor.error(MerchantError.UnexpectedError("Оплата частями отменена")))

    fun onCardSelection() {
        // Opens the card list. A card chosen there brings the client back to this plan, because
        // the interactor remembers that parts were chosen.
        interactor.scope.launch { interactor.showCardSelection() }
    }
}

/** The pay-in-parts screen's views. */
class ReportContinuation(
    private val rootView: NestedScrollView,
    val cancelButton: MaterialButton,
    val cardSelectionButton: CardView,
    val commissionText: AppCompatTextView,
    val payPartsButton: MaterialButton,
    val paymentsList: RecyclerView,
    val compound: SpayCardViewBinding,
    val selectedCard: SpayCardViewBinding,
    val agreementTxt: AppCompatTextView,
    val headerText: AppCompatTextView,
    val totalTxt: AppCompatTextView,
    val checkBox: AppCompatCheckBox,
) : ViewBinding {
    override fun getRoot() = rootView

    /**
     * These are other names for three of the views and return the same objects.
     */
    val continueButton: MaterialButton get() = payPartsButton
    val summaryText: AppCompatTextView get() = headerText
    val totalText: AppCompatTextView get() = totalTxt
}

/** A card shown on a screen: its name and masked number. */
class SpayCardViewBinding(
    private val rootView: ConstraintLayout,
    val cardName: AppCompatTextView,
    val cardNumber: AppCompatTextView,
) : ViewBinding {
    override fun getRoot() = rootView

    fun show(tool: ListOfCardsResponseBody.PaymentToolInfo.Tool) {
        cardName.text = tool.productName
        cardNumber.text = tool.cardNumber
    }

    companion object {
        @JvmStatic
        fun bindCompoundWallet(view: View) = bind(view)

        @JvmStatic
        fun bindSelectedCard(view: View) = bind(view)

        /**
         * id follows the lookup in progress, so the exception names the first view that is
         * missing. The root must be a ConstraintLayout, or the cast fails.
         */
        private fun bind(view: View): SpayCardViewBinding {
            var id = R.id.spay_cv_actv_card_name
            val name = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (name != null) {
                id = R.id.spay_cv_actv_card_number
                val number = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (number != null) return SpayCardViewBinding(view as ConstraintLayout, name, number)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}

/** The pay-in-parts screen's buttons: 0 pays the parts, 1 cancels, 2 the card. */
internal class OrderBnplClickListener(private val fragment: OrderBnplFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other kind does nothing.
        when (kind) {
            0 -> fragment.viewModel.onPayParts()
            1 -> fragment.viewModel.onCancel()
            2 -> fragment.viewModel.onCardSelection()
        }
    }
}

/** Collects [flow] into a [BnplSummaryCollector] of [mode] while the screen is started. */
internal class FlowCollectorTask(
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val binding: ReportContinuation,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new collector is made for each run. Null values are skipped, and the continuation
        // argument is not used.
        val collector = BnplSummaryCollector(binding, mode)
        flow.collect { if (it != null) collector.emit(it) }
    }
}

/** Renders one of the pay-in-parts screen's flows while it is started. */
internal abstract class OrderBnplFlowObserver<T>(private val owner: LifecycleOwner, private val flow: Flow<T>) {
    abstract suspend fun render(value: T)

    suspend fun run() {
        // Suspends until the owner is destroyed. Collection stops below STARTED and starts again
        // on the next start, so a state flow renders its current value once more each time.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { render(it) } }
    }
}

/** The total of the parts. */
internal class OrderBnplObserver(flow: Flow<BnplSum>, owner: OrderBnplFragment2, private val binding: ReportContinuation) :
    OrderBnplFlowObserver<BnplSum>(owner, flow) {
    /**
     * A new BnplSummaryCollector in mode 2 is made for each total.
     */
    override suspend fun render(value: BnplSum) = BnplSummaryCollector(binding, 2).emit(value)
}

/** The payments of the plan, one row each. */
internal class OrderBnplStateObserver(
    owner: OrderBnplFragment2,
    flow: Flow<List<PaymentPlanBnplResponseBody.GraphBnpl.Payment>>,
    private val fragment: OrderBnplFragment2,
) : OrderBnplFlowObserver<List<PaymentPlanBnplResponseBody.GraphBnpl.Payment>>(owner, flow) {
    override suspend fun render(value: List<PaymentPlanBnplResponseBody.GraphBnpl.Payment>) {
        val list = fragment.binding.paymentsList
        // Each list sets a fresh layout manager and adapter, replacing all the rows rather than
        // updating them.
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = BnplPaymentsAdapter(value)
    }
}

/** The agreement box, as the view model holds it. */
internal class OrderBnplEventObserver(owner: OrderBnplFragment2, flow: Flow<Boolean>, private val fragment: OrderBnplFragment2) :
    OrderBnplFlowObserver<Boolean>(owner, flow) {
    override suspend fun render(value: Boolean) {
        // Writes only when the box differs, so an equal value leaves the box untouched.
        if (fragment.binding.checkBox.isChecked != value) fragment.binding.checkBox.isChecked = value
    }
}

/** The card the parts are paid from, or the no-card error. */
internal class OrderBnplErrorObserver(
    owner: OrderBnplFragment2,
    flow: Flow<ListOfCardsResponseBody.PaymentToolInfo.Tool?>,
    private val binding: ReportContinuation,
    @Suppress("UNUSED_PARAMETER") fragment: OrderBnplFragment2,
) : OrderBnplFlowObserver<ListOfCardsResponseBody.PaymentToolInfo.Tool?>(owner, flow) {
    override suspend fun render(value: ListOfCardsResponseBody.PaymentToolInfo.Tool?) {
        // The no-card error view is looked up by id and skipped if it is absent. A null card shows
        // that view and hides the card view; a card does the reverse and fills the card view in.
        binding.root.findViewById<View>(R.id.spay_slo_inlude_no_card_error)?.visibility = if (value == null) View.VISIBLE else View.GONE
        binding.selectedCard.root.visibility = if (value == null) View.GONE else View.VISIBLE
        if (value != null) binding.selectedCard.show(value)
    }
}

/** The commission text under the total. */
internal class OrderBnplNavObserver(owner: OrderBnplFragment2, flow: Flow<Long>, private val fragment: OrderBnplFragment2) :
    OrderBnplFlowObserver<Long>(owner, flow) {
    override suspend fun render(value: Long) {
        val binding = fragment.binding
        // The total comes from orderState's current value, not from this flow, which carries the
        // commission.
        val total = fragment.viewModel.orderState.value.sum.toPrice()
        // A zero commission uses the pattern without it; otherwise both amounts go in. For
        // example, a total of 100000 and a commission of 2550 give 1 000 and 25,5.
        binding.commissionText.text = if (value == 0L) {
            fragment.getString(R.string.spay_currency_pattern_with_empty_commission_from_total, total, "₽")
        } else {
            fragment.getString(R.string.spay_currency_pattern_with_commission_from_total, total, "₽", value.toPrice(), "₽")
        }
    }
}

/** The pay button while the payment is being sent. */
internal class OrderBnplSheetObserver(owner: OrderBnplFragment2, flow: Flow<Boolean>, private val binding: ReportContinuation) :
    OrderBnplFlowObserver<Boolean>(owner, flow) {
    override suspend fun render(value: Boolean) {
        // The button reads the box at render time, so it is enabled only while no payment has been
        // sent and the agreement is ticked.
        binding.payPartsButton.isEnabled = !value && binding.checkBox.isChecked
    }
}

/** Rows of the plan: date and amount. */
internal class BnplPaymentsAdapter(private val payments: List<PaymentPlanBnplResponseBody.GraphBnpl.Payment>) :
    RecyclerView.Adapter<BnplPaymentsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Rows are plain TextViews made in code, with no layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun getItemCount() = payments.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val payment = payments[position]
        // The date is shown as the server sent it, and the amount goes through toPrice.
        holder.text.text = holder.text.context.getString(R.string.spay_bnpl_payment_row, payment.date, payment.amount.toPrice())
    }
}
