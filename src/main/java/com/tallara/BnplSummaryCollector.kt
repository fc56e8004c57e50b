/*
 * Writes flow values into one view of a ReportContinuation, chosen by the mode fixed at
 * construction, so one instance serves one flow. A Boolean sets the checkbox, a plan response sets
 * the summary header text, and any other mode reads the value as a BnplSum and shows it as a
 * formatted currency total.
 */
package com.tallara

import kotlinx.coroutines.flow.FlowCollector
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal class BnplSummaryCollector(
    private val views: ReportContinuation,
    private val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            ACTION_COLLECT_CHECKED -> {
                views.checkBox.isChecked = (value as Boolean)
            }
            ACTION_COLLECT_SUMMARY_TEXT -> {
                // A missing graph or header gives empty text rather than null.
                views.summaryText.text = (value as PaymentPlanBnplResponseBody).graphBnpl?.header.orEmpty()
            }
            else -> {
                with(views.totalText) {
                    // Every mode other than the two constants lands here, so a value that is not a
                    // BnplSum throws ClassCastException.
                    value as BnplSum
                    text = context.getString(R.string.spay_currency_pattern, value.sum.toPrice(), value.currency.orEmpty())
                }

            }
        }
    }

    companion object {
        const val ACTION_COLLECT_CHECKED = 0
        const val ACTION_COLLECT_SUMMARY_TEXT = 1
    }
}
