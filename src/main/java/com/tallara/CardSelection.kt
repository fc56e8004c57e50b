/*
 * Lets the client choose the card to pay with. The view model takes the cards, the selected card
 * and the order's sum from the payment interactor. The state observer redraws the sum and a
 * RecyclerView while the screen's view is started. The list is a DelegateAdapter, in which each
 * item is drawn by the first delegate whose class matches it. A card tap runs chooseCard in the
 * interactor's scope and, at the same moment, emits CardChosen on the view model's event flow.
 */
package com.tallara

import analytics.Analytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

/** The card list: the client's cards, the one chosen, and the order's sum. */
data class CardSelectionState(val cards: List<Tool>, val selected: Tool?, val amount: Long)

/** The client chose a card; the screen goes back. */
object CardChosen

/** Choosing the card to pay with. */
class CardSelectionViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    /**
     * Built once from the interactor's values at construction: when there is no list, no cards are
     * shown, and when there is no merchant data the sum is 0.
     */
    val uiState: StateFlow<CardSelectionState> = MutableStateFlow(
        CardSelectionState(
            interactor.cards.value?.paymentToolInfo?.toolList.orEmpty(),
            interactor.selectedTool,
            interactor.dataHolder.merchantData?.amount ?: 0L,
        ),
    )
    /**
     * One slot of buffer lets tryEmit succeed from a non-suspending call while a collector is
     * busy; with no collector the event is dropped.
     */
    val uiEvents = MutableSharedFlow<CardChosen>(extraBufferCapacity = 1)
    val isEnabled: StateFlow<Boolean> = MutableStateFlow(true)
    fun sendEvent(event: ScreenEvent) = Analytics.track(event)

    /**
     * The card is chosen in the interactor's scope, so the choice carries on even if this view
     * model is cleared. The event is emitted at once and does not wait for the choice to finish.
     */
    fun onCardChosen(tool: Tool) {
        interactor.scope.launch { interactor.chooseCard(tool) }
        uiEvents.tryEmit(CardChosen)
    }
}

class SpayLayoutCardSelectionBinding(
    private val rootView: ConstraintLayout,
    val orderSum: AppCompatTextView,
    val orderSumOld: AppCompatTextView,
    val spaySlcsRvCardsList: RecyclerView,
) : ViewBinding {
    override fun getRoot() = rootView
}

/** Shows the cards and the order's sum while the screen is started. */
suspend fun ObserveCardSelectionStateCoroutine(
    fragment: CardSelectionFragment,
    flow: Flow<CardSelectionState>,
    binding: SpayLayoutCardSelectionBinding,
    context: Context,
) {
    // Collection is cancelled when the view stops and starts again on each start, so a restart
    // redraws from the current state.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { state ->
            binding.orderSum.text = context.getString(R.string.spay_currency_pattern, state.amount.toPrice(), "₽")
            val list = binding.spaySlcsRvCardsList
            // The layout manager is set only on the first state. The adapter must already be a
            // DelegateAdapter, or the cast on the next line throws.
            if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(context)
            (list.adapter as DelegateAdapter).submit(state.cards.map { CardItem(it, it.paymentId == state.selected?.paymentId) })
        }
    }
}

/** A chosen card takes the client back. */
suspend fun ObserveCardSelectionEventsCoroutine(
    owner: CardSelectionFragment,
    flow: Flow<CardChosen>,
    @Suppress("UNUSED_PARAMETER") fragment: CardSelectionFragment,
) {
    owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { } }
}

/** A card in the list, marked when it is the chosen one. */
data class CardItem(val tool: Tool, val isSelected: Boolean)

/** The "new card" line of the list. */
data class NewCardItem(val title: String) {
    companion object {
        @JvmField
        val DEFAULT = NewCardItem("Новая карта")
    }
}

/** One kind of item of a [DelegateAdapter] list. */
abstract class DelegateAdapterBase<I : Any, VH : RecyclerView.ViewHolder>(private val itemClass: Class<I>) {
    /**
     * isInstance also matches subclasses, so the order of the delegates decides which one takes an
     * item.
     */
    fun isForViewType(item: Any): Boolean = itemClass.isInstance(item)
    abstract fun createViewHolder(parent: ViewGroup): VH
    abstract fun bindViewHolder(item: I, holder: VH)
}

/** A list whose items are drawn by the first delegate that takes them. */
class DelegateAdapter(private val delegates: Array<DelegateAdapterBase<*, *>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()

    /**
     * The whole list is replaced and every row is redrawn; no differences are computed.
     */
    fun submit(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * The type is the index of the first matching delegate. Every item must match one, because no
     * match gives -1 and indexing the delegates with -1 throws.
     */
    override fun getItemViewType(position: Int) = delegates.indexOfFirst { it.isForViewType(items[position]) }

    /**
     * The view type is an index into the delegates, as getItemViewType computes it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].createViewHolder(parent)

    override fun getItemCount() = items.size

    /**
     * The type is looked up again from the position, so the same delegate that created the holder
     * binds it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (delegates[getItemViewType(position)] as DelegateAdapterBase<Any, RecyclerView.ViewHolder>).bindViewHolder(items[position], holder)
    }
}

/** A client's card; a tap chooses it while the list is enabled. */
class CardDelegate(private val isEnabled: Boolean, private val onClick: (Tool) -> Unit) :
    DelegateAdapterBase<CardItem, CardViewHolder>(CardItem::class.java) {
    override fun createViewHolder(parent: ViewGroup) =
        CardViewHolder(CardSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: CardItem, holder: CardViewHolder) {
        val binding = holder.binding as CardSelectionItemBinding
        binding.title.text = item.tool.productName
        binding.description.text = item.tool.cardNumber
        binding.statusIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        // A missing bonus counts as 0. For example, 150 fills the bonus text with 150, while 0
        // leaves the line empty.
        val bonuses = item.tool.precalculateBonuses ?: 0
        binding.bonus.text = if (bonuses > 0) binding.root.context.getString(R.string.spay_bonus_text, bonuses) else ""
        // Disabled rows are greyed out, and their click is ignored as well, since the listener
        // checks the same flag.
        binding.root.isEnabled = isEnabled
        binding.root.setOnClickListener { if (isEnabled) onClick(item.tool) }
    }
}

/** The "new card" line. */
class NewCardDelegate(private val item: NewCardItem, private val viewType: Int) :
    DelegateAdapterBase<NewCardItem, RecyclerView.ViewHolder>(NewCardItem::class.java) {
    /**
     * The row is a plain text view that is created in code, not inflated from a layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {}

    override fun bindViewHolder(item: NewCardItem, holder: RecyclerView.ViewHolder) {
        (holder.itemView as AppCompatTextView).text = item.title
    }
}

/** A line of information under the cards. */
class InfoDelegate(private val isEnabled: Boolean) :
    DelegateAdapterBase<String, RecyclerView.ViewHolder>(String::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {}

    /**
     * The line's text is the string item itself, and it is enabled together with the card list.
     */
    override fun bindViewHolder(item: String, holder: RecyclerView.ViewHolder) {
        (holder.itemView as AppCompatTextView).text = item
        holder.itemView.isEnabled = isEnabled
    }
}
