/*
 * Applies one kind of payment-screen state to a PaymentScreenBinding, chosen by the mode fixed at
 * construction, so each instance serves one flow. The four constants drive the Spasibo button, the
 * more-cards arrows, the BNPL button and whether the card selector reacts to input; any other mode
 * reads the value as a number and sets the bonus count. A value of the wrong type for its mode
 * throws ClassCastException.
 */
package com.tallara

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class SpayStateCollector(
    private val views: PaymentScreenBinding,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        with(views) {
            when (mode) {
                ACTION_COLLECT_SPASIBO_FLOW -> {
                    (value as SpasiboButtonState?)
                        ?.also {
                            spasiboButton.setSpasiboButtonState(it)
                            spasiboButton.show()
                        }
                        ?: spasiboButton.hide()
                }
                ACTION_COLLECT_IS_MORE_AVAILABLE -> {
                    val isEnabled = (value as Boolean)
                    // Both card layouts take the same flag, so the arrow shows or hides in both at
                    // once.
                    selectedCardBinding.ivMoreCards.isVisible = isEnabled
                    compoundWalletBinding.ivMoreCards.isVisible = isEnabled
                }
                ACTION_COLLECT_BNPL_FLOW -> {
                    value as BnplButtonState
                    // The button is bound whenever a button model exists, before the selection
                    // state is applied.
                    value.buttonBnpl?.also(bnplButtonView::bindButton)
                    when (value.isSelected) {
                        true -> {
                            value.buttonBnpl?.also { bnplButtonView.showSelected(value.text.orEmpty(), it) }
                        }
                        false -> value.buttonBnpl?.also(bnplButtonView::showUnselected)
                        // With no selection, the button and graph are hidden only when nothing is
                        // pending; a pending state leaves them as they are.
                        null -> {
                            if (!value.isPending) {
                                bnplButtonView.hide()
                                graphView.visibility = View.GONE
                            }
                        }
                    }
                }
                ACTION_COLLECT_CARD_MODE -> {
                    when (value as CardsMode) {
                        // In PAYMENT mode the card selector ignores taps and focus; ALL turns both
                        // back on.
                        CardsMode.PAYMENT -> {
                            cardSelectionView.apply {
                                isClickable = false
                                isFocusable = false
                            }
                        }
                        CardsMode.ALL -> {
                            cardSelectionView.isClickable = true
                            cardSelectionView.isFocusable = true
                        }
                    }
                }
                else -> {
                    // Any Number is accepted and toInt drops the fraction, so 12.9 shows as 12.
                    bonusesView.setBonusCount((value as Number).toInt())
                }
            }
        }
    }

    companion object {
        const val ACTION_COLLECT_SPASIBO_FLOW = 0
        const val ACTION_COLLECT_IS_MORE_AVAILABLE = 1
        const val ACTION_COLLECT_CARD_MODE = 2
        const val ACTION_COLLECT_BNPL_FLOW = 3
    }
}
