/*
 * Routes one flow emission to one of five handlers chosen by the integer mode, reading its
 * collaborators from the four untyped constructor slots that each handler casts to the types it
 * needs. Mode 0 opens or closes a text input session. Mode 1 relaunches a transform job,
 * cancelling the one before it. Mode 2 maps an order screen outcome to a PaymentSource, possibly a
 * helper screen. Mode 3 maps a BNPL plan response to a ButtonState while updating presenter and
 * session flows. Any other mode tracks press, hover and focus counts for a debug indication.
 */
package collectors

import androidx.compose.foundation.DefaultDebugIndicationInstance
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import com.tallara.BnplPaymentItem
import com.tallara.BnplPresenter
import com.tallara.ButtonState
import com.tallara.ChannelTypes
import com.tallara.ConfigHolder
import com.tallara.CreditBannerFilter
import com.tallara.DateLabel
import com.tallara.DateLabelText
import com.tallara.DebitBannerFilter
import com.tallara.DebitCardBanners
import com.tallara.EmptyOutcome
import com.tallara.ErrorOutcome
import com.tallara.HelperBanners
import com.tallara.HelperEmptyState
import com.tallara.HelperScreen
import com.tallara.LoadingOutcome
import com.tallara.LocalStore
import com.tallara.OrderPresenter
import com.tallara.OrderScreenInteractorRequestParams
import com.tallara.PaymentAmountItem
import com.tallara.PaymentMethodOutcome
import com.tallara.PaymentSessionImpl
import com.tallara.PaymentSource
import com.tallara.PaymentTypes
import com.tallara.SdkConfigMissingException
import com.tallara.SdkConfigProvider
import com.tallara.SdkConfigProviderImpl
import com.tallara.SpayBaseState
import com.tallara.TextResource
import com.tallara.ToolFilter
import com.tallara.ToolFilters
import com.tallara.isFeatureEnabled
import com.tallara.toPrice
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.api.SPayHelpers
import spay.sdk.domain.model.BnplMethod
import spay.sdk.domain.model.OrderScreenOutcome
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.view.BnplButtonCompositeView

/**
 * Holds the five arguments a handler needs, so what each slot holds depends on mode; a cast in
 * emit throws ClassCastException if a caller pairs a mode with slots of the wrong types.
 */
class OutcomeCollector(
    val owner: Any?,
    val holder: Any?,
    val source: Any?,
    val target: Any?,
    val mode: Int
): FlowCollector<Any?> {
    /**
     * Every value is cast without a check, so a value of the wrong type for the mode throws
     * instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The emitted Boolean gates the input session; owner is the text field state, holder
            // the TextInputService, source the selection manager and target the IME options.
            0 -> {
                val paymentVisible = value as Boolean
                val state = owner as LegacyTextFieldState
                // A session starts only when the flag is true and the field has focus; any other
                // case, including a false flag on a focused field, ends the session.
                if (paymentVisible && state.hasFocus) {
                    val host = source as TextFieldSelectionManager
                    startInputSession(holder as TextInputService, state, host.value, target as ImeOptions, host.offsetMapping)
                } else {
                    endInputSession(state)
                }
            }
            // Runs only the newest transform: owner holds the running Job, holder the scope to
            // launch in, source the transform flow and target the downstream collector.
            1 -> {
                val holderRef = owner as Ref.ObjectRef<Job?>
                // The previous job is cancelled and then joined, so its transform has fully
                // finished before the next one starts and two transforms never emit downstream at
                // once; on the first value the reference is null and this step is skipped.
                holderRef.element?.let { job ->
                    job.cancel(ChildCancelledException())
                    job.join()
                }
                // UNDISPATCHED runs the new transform at once in the caller's thread up to its
                // first suspension, and the reference then holds this job so the next emission can
                // cancel it.
                holderRef.element = (holder as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    (source as ChannelFlowTransformLatest<Any?, Any?>).transform(target as FlowCollector<Any?>, value)
                }
            }
            // Maps an order screen outcome to the PaymentSource emitted to the owner collector;
            // holder is the presenter, source the local store, target the context passed to
            // createSource.
            2 -> {
                val outcome = value as OrderScreenOutcome
                val presenter = holder as OrderPresenter
                val context = target as ha.v_2
                val store = source as LocalStore
                // This local source hides the constructor property of the same name; only the
                // store read above uses the property.
                val source = when {
                    // While loading, or when the helper feature is off or its config is absent,
                    // the presenter's default source is used and helper logic is skipped.
                    outcome.isLoading -> presenter.createSource(store, outcome, context)
                    (presenter.configHolder as ConfigHolder).initConfig?.helperConfig?.isHelperEnabled != true ->
                        presenter.createSource(store, outcome, context)
                    else -> {
                        // A card list that is loading, failed or empty becomes an error source
                        // with code 2; a PaymentMethodOutcome is passed through with the same
                        // code; any other outcome goes on to helper selection.
                        when (outcome.listCardsOutcome) {
                            is LoadingOutcome, is ErrorOutcome, is EmptyOutcome -> PaymentSource(ErrorOutcome("Системная или внутренняя ошибка"), 2)
                            is PaymentMethodOutcome -> PaymentSource(outcome.listCardsOutcome, 2)
                            else -> {
                                // The rest of this branch reads the config, session, BNPL plan,
                                // feature store and card list from the presenter's helper state.
                                val helperState = presenter.helperState
                                val helperConfig = (helperState.configHolder as ConfigHolder).initConfig?.helperConfig
                                val session = helperState.session
                                val bnplPlan = helperState.bnplPlan
                                // Only with a helper config are helpers worked out and added to
                                // the session; without one nothing is added and the filter below
                                // uses whatever activeHelpers already holds.
                                if (helperConfig != null) {
                                    // Candidates are gathered in a fixed order: BNPL, SBP, credit
                                    // card, debit card.
                                    val helpers = ArrayList<SPayHelpers>()
                                    val featureStore = helperState.featureStore
                                    // zip pairs each feature flag with the helper at the same
                                    // index, and a helper is added only when its flag is on; BNPL
                                    // is checked on the BY_SYSTEM channel, the others with no
                                    // channel.
                                    listOf(
                                        featureStore.isFeatureEnabled(PaymentTypes.BNPL, ChannelTypes.BY_SYSTEM),
                                        featureStore.isFeatureEnabled(PaymentTypes.CARD_HELPER_SBP, null),
                                        featureStore.isFeatureEnabled(PaymentTypes.CARD_HELPER_CREDIT, null),
                                        featureStore.isFeatureEnabled(PaymentTypes.CARD_HELPER_DEBIT, null)
                                    ).zip(
                                        listOf(SPayHelpers.BNPL, SPayHelpers.SBP, SPayHelpers.CREDIT_CARD, SPayHelpers.DEBIT_CARD)
                                    ) { enabled, helper ->
                                        if (enabled) {
                                            helpers.add(helper)
                                        }
                                    }
                                    // With the master helper switch off the list is emptied, so
                                    // the session gets no new helpers.
                                    if (!helperConfig.isHelperEnabled) {
                                        helpers.clear()
                                    }
                                    // Drops helpers disabled in the config, and BNPL when it cannot be offered
                                    repeat(helpers.size) {
                                        // Each pass removes at most one helper, so the loop runs
                                        // once per candidate to leave room for every removal; for
                                        // example with candidates BNPL, SBP, CREDIT_CARD and SBP
                                        // and CREDIT_CARD disabled, pass one drops SBP, pass two
                                        // drops CREDIT_CARD, and pass three only tests whether
                                        // BNPL may stay.
                                        when {
                                            helperConfig.disabledHelpers.contains(SPayHelpers.SBP) &&
                                                helpers.contains(SPayHelpers.SBP) -> helpers.remove(SPayHelpers.SBP)
                                            helperConfig.disabledHelpers.contains(SPayHelpers.CREDIT_CARD) &&
                                                helpers.contains(SPayHelpers.CREDIT_CARD) -> helpers.remove(SPayHelpers.CREDIT_CARD)
                                            helperConfig.disabledHelpers.contains(SPayHelpers.DEBIT_CARD) &&
                                                helpers.contains(SPayHelpers.DEBIT_CARD) -> helpers.remove(SPayHelpers.DEBIT_CARD)
                                            (!helperConfig.disabledHelpers.contains(SPayHelpers.BNPL) ||
                                                !helpers.contains(SPayHelpers.BNPL)) &&
                                                featureStore.isFeatureEnabled(PaymentTypes.BNPL, ChannelTypes.BY_SYSTEM) &&
                                                bnplPlan.value?.buttonBnpl != null &&
                                                helperState.canShowBnplButton() -> Unit
                                            else -> helpers.remove(SPayHelpers.BNPL)
                                        }
                                    }
                                    (session as PaymentSessionImpl).activeHelpers.addAll(helpers)
                                } else {
                                    // This branch only logs and leaves the session's helpers
                                    // unchanged.
                                    val logger = ib.d_2.a
                                    logger.k("HELPER CONFIG EXCEPTION")
                                    logger.b("SPayHelperConfig is null")
                                }
                                // Banners are built with the BNPL button banner first, when the
                                // plan has one, followed by the promo banners from the card list.
                                val listOfCards = helperState.listOfCards
                                val paymentToolInfo = listOfCards.value?.paymentToolInfo
                                val banners = ArrayList<ListOfCardsResponseBody.PromoInfo.BannerData>()
                                // The header fills both the second and third constructor arguments
                                // of the banner, and its type is the BNPL tag, so the helper tag
                                // filters below can match it.
                                bnplPlan.value?.buttonBnpl?.let { buttonBnpl ->
                                    banners.add(
                                        ListOfCardsResponseBody.PromoInfo.BannerData(
                                            SPayHelpers.BNPL.tag,
                                            buttonBnpl.header,
                                            buttonBnpl.header,
                                            buttonBnpl.content,
                                            buttonBnpl.activeButtonLogo,
                                            emptyList()
                                        )
                                    )
                                }
                                // A missing promo block or banner list adds nothing, so banners
                                // may stay empty.
                                listOfCards.value?.promoInfo?.bannerList?.let { banners.addAll(it) }
                                // This reads activeHelpers after the additions above, so the
                                // helpers just added take part in the filter choice.
                                val activeHelpers = (session as PaymentSessionImpl).activeHelpers
                                val allHelpersFilter = ToolFilters.FilterAllHelpers
                                val creditHelperFilter = ToolFilters.FilterCreditHelper
                                val helpersFilter = ToolFilters.FilterHelpers
                                // The checks run in order and the first match wins, so with no
                                // payment tools, debit helpers and banners the debit case wins
                                // even when other helpers are active too.
                                val filter: ToolFilter = run selectFilter@{
                                    // No payment tools and no active helpers gives the no-tools
                                    // empty state.
                                    if (paymentToolInfo?.toolList.isNullOrEmpty() && activeHelpers.isEmpty()) {
                                        return@selectFilter helpersFilter
                                    }
                                    // The debit filter keeps only banners whose type is an active
                                    // helper's tag and then only the debit card type, so its list
                                    // can be empty even though banners were not.
                                    if (paymentToolInfo?.toolList.isNullOrEmpty() &&
                                        activeHelpers.contains(SPayHelpers.DEBIT_CARD) && banners.isNotEmpty()
                                    ) {
                                        return@selectFilter DebitBannerFilter(
                                            banners.filter { banner -> activeHelpers.map { it.tag }.contains(banner.type) }
                                                .filter { it.type == SPayHelpers.DEBIT_CARD.tag }
                                        )
                                    }
                                    // maxOf is only reached with a non-empty tool list, and a tool
                                    // with no amount counts as 0; for example amounts 300 and 700
                                    // against a threshold of 1000 give 700 < 1000, and with no
                                    // SBP, credit or BNPL helper the not-enough-funds filter is
                                    // chosen.
                                    if (!paymentToolInfo?.toolList.isNullOrEmpty()) {
                                        val maxAmount = paymentToolInfo?.toolList?.maxOf { it.amountData?.amount ?: 0L }
                                        if ((maxAmount ?: 0L) < helperState.helperAmountThreshold() &&
                                            !activeHelpers.contains(SPayHelpers.SBP) &&
                                            !activeHelpers.contains(SPayHelpers.CREDIT_CARD) &&
                                            !activeHelpers.contains(SPayHelpers.BNPL)
                                        ) {
                                            return@selectFilter creditHelperFilter
                                        }
                                    }
                                    // Same amount test, but with at least one of SBP, credit or
                                    // BNPL active and banners present, the credit banner filter
                                    // keeps active helpers' banners other than debit ones.
                                    if (!paymentToolInfo?.toolList.isNullOrEmpty()) {
                                        val maxAmount = paymentToolInfo?.toolList?.maxOf { it.amountData?.amount ?: 0L }
                                        if ((maxAmount ?: 0L) < helperState.helperAmountThreshold() &&
                                            (activeHelpers.contains(SPayHelpers.SBP) ||
                                                activeHelpers.contains(SPayHelpers.CREDIT_CARD) ||
                                                activeHelpers.contains(SPayHelpers.BNPL)) &&
                                            banners.isNotEmpty()
                                        ) {
                                            return@selectFilter CreditBannerFilter(
                                                banners.filter { banner -> activeHelpers.map { it.tag }.contains(banner.type) }
                                                    .filter { it.type != SPayHelpers.DEBIT_CARD.tag }
                                            )
                                        }
                                    }
                                    // All other cases, such as a top tool amount at or above the
                                    // threshold, fall back to showing all helpers.
                                    allHelpersFilter
                                }
                                when {
                                    // The fallback filter gives the presenter's normal source;
                                    // every helper screen uses code 6 and carries its state or
                                    // banner list.
                                    filter == allHelpersFilter -> presenter.createSource(store, outcome, context)
                                    filter == helpersFilter -> PaymentSource(HelperScreen(HelperEmptyState.NO_PAYMENT_TOOLS), 6)
                                    filter is DebitBannerFilter -> PaymentSource(HelperScreen(DebitCardBanners(filter.banners)), 6)
                                    filter == creditHelperFilter -> PaymentSource(HelperScreen(HelperEmptyState.NOT_ENOUGH_FUNDS), 6)
                                    filter is CreditBannerFilter -> PaymentSource(HelperScreen(HelperBanners(filter.banners)), 6)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }
                (owner as FlowCollector<Any?>).emit(source)
            }
            // Maps the BNPL plan response to the ButtonState emitted to the owner collector;
            // holder is the BNPL presenter, source the payment session, target the SDK config
            // provider.
            3 -> {
                val bnplPresenter = holder as BnplPresenter
                // A null response, or one without a payment count or payment list, goes to the
                // unavailable branch at the end.
                val paymentPlanBnplResponse = value as PaymentPlanBnplResponseBody?
                val listOfCardsState = bnplPresenter.listOfCards.value
                val orderAmount = listOfCardsState?.orderInfo?.orderAmount
                // A missing order amount or currency leaves the currency text empty in every
                // amount label below.
                val currency = orderAmount?.currency ?: ""
                val session = source as PaymentSessionImpl
                // Full BNPL needs a payment schedule, the BY_USER channel flag on and BNPL not
                // disabled in the helper state.
                val buttonState = if (paymentPlanBnplResponse?.graphBnpl?.count != null &&
                    paymentPlanBnplResponse.graphBnpl.payments != null &&
                    bnplPresenter.featureStore.isFeatureEnabled(PaymentTypes.BNPL, ChannelTypes.BY_USER) &&
                    !bnplPresenter.helperState.isBnplDisabled()
                ) {
                    bnplPresenter.analytics.track(
                        OrderScreenInteractorRequestParams(DateLabel.LC_PAY_BNPL_AVAILABLE, 4, 12, null, null, null, null, 120)
                    )
                    bnplPresenter.buttonText.value = TextResource(R.string.spay_pay_bnpl, emptyList())
                    // The session amount becomes the first instalment, not the total, and
                    // payments[0] throws if the schedule list is empty; for payments of 1000,
                    // 1000, 1000 and 1000 the amount is 1000 and the total below is 4000.
                    session.amountFlow.value = paymentPlanBnplResponse.graphBnpl.payments[0].amount
                    val totalSum = paymentPlanBnplResponse.graphBnpl.payments.sumOf { it.amount }
                    val formattedTotalSum = SpayBaseState.formatAmount(totalSum)

                    // Builds one row per instalment holding that amount and text made from the
                    // formatted total with a rouble sign, plus the payment date on the rows that
                    // get no commission text.
                    bnplPresenter.paymentItems.value =
                        paymentPlanBnplResponse.graphBnpl.payments.mapIndexed { index, bnplPayment ->
                            BnplPaymentItem(
                                SpayBaseState.amountText(bnplPayment.amount, currency),
                                if ((bnplPresenter.session as PaymentSessionImpl).payStrategy.value is BnplMethod.SixPartPayment && index == 0) {
                                    // Commission is read from the session, and a zero commission
                                    // picks the pattern without a commission figure.
                                    val commission = (bnplPresenter.session as PaymentSessionImpl).commission
                                    // Only the first row of a six-part plan gets commission text.
                                    if (commission != 0) {
                                        TextResource(
                                            R.string.spay_currency_pattern_with_commission_from_total,
                                            listOf(formattedTotalSum, "₽", commission.toLong().toPrice(), "₽")
                                        )
                                    } else {
                                        TextResource(
                                            R.string.spay_currency_pattern_with_empty_commission_from_total,
                                            listOf(formattedTotalSum, "₽")
                                        )
                                    }
                                } else {
                                    TextResource(
                                        R.string.spay_currency_pattern_from_total,
                                        listOf(formattedTotalSum, "₽", bnplPayment.date)
                                    )
                                }
                            )
                        }
                    // The six-part flag is only ever set to true here, never reset, so a later
                    // plain or unavailable result leaves it as it was.
                    if (bnplPresenter.bnplMethod is BnplMethod.SixPartPayment) {
                        BnplButtonCompositeView.isSixPartPayment = true
                    }
                    // Marks the flow as not a plain payment before the BNPL button state is
                    // returned.
                    BnplPresenter.setPlainPayment(bnplPresenter, false)

                    // The label is the number of instalments and the amount is the first one; for
                    // the four payments of 1000 above this gives "4" and 1000.
                    ButtonState(
                        paymentPlanBnplResponse.graphBnpl.payments.size.toString(),
                        paymentPlanBnplResponse.graphBnpl.payments[0].amount,
                        true,
                        paymentPlanBnplResponse.buttonBnpl,
                        8
                    )
                } else if (paymentPlanBnplResponse?.graphBnpl?.count != null &&
                    paymentPlanBnplResponse.graphBnpl.payments != null &&
                    !bnplPresenter.featureStore.isFeatureEnabled(PaymentTypes.BNPL, ChannelTypes.BY_USER) &&
                    !bnplPresenter.helperState.isBnplDisabled()
                ) {
                    bnplPresenter.analytics.track(
                        OrderScreenInteractorRequestParams(DateLabel.LC_PAY_BNPL_AVAILABLE, 4, 12, null, null, null, null, 120)
                    )
                    bnplPresenter.buttonText.value = TextResource(R.string.spay_pay_text, emptyList())

                    // With a schedule but the BY_USER flag off, the button shows plain pay text
                    // and the session amount is the whole order amount, 0 if unknown.
                    val orderAmount2 = bnplPresenter.listOfCards.value?.orderInfo?.orderAmount
                    val amount = orderAmount2?.amount ?: 0L
                    session.amountFlow.value = amount
                    bnplPresenter.paymentItems.value = listOf(
                        PaymentAmountItem(SpayBaseState.amountText(amount, currency), amount)
                    )
                    BnplPresenter.setPlainPayment(bnplPresenter, true)

                    // No instalment label or amount is passed, only the response's BNPL button
                    // data with a false flag.
                    ButtonState(null, null, false, paymentPlanBnplResponse.buttonBnpl, 11)
                } else {
                    // Reached for a null response, a missing schedule or BNPL disabled; the
                    // unavailable event is tracked and a plain payment is set up.
                    bnplPresenter.analytics.track(
                        OrderScreenInteractorRequestParams(DateLabel.LC_PAY_BNPL_UNAVAILABLE, 4, 12, null, null, null, null, 120)
                    )

                    val orderAmount2 = bnplPresenter.listOfCards.value?.orderInfo?.orderAmount
                    val totalSum = orderAmount2?.amount ?: 0L
                    session.amountFlow.value = totalSum
                    // A zero order total with binding required shows the enable text instead of an
                    // amount; a total of 0 without binding still shows an amount label for 0.
                    val paymentAmount = if (totalSum == 0L &&
                        session.merchantInfo.value?.bindingIsNeeded == true
                    ) {
                        bnplPresenter.buttonText.value = TextResource(R.string.spay_enable_text, emptyList())
                        // The enable label comes from the SDK config's localization, and a missing
                        // config throws SdkConfigMissingException, so nothing is emitted.
                        val sdkConfig = ((target as SdkConfigProvider) as SdkConfigProviderImpl).sdkConfig
                            ?: throw SdkConfigMissingException
                        PaymentAmountItem(DateLabelText(sdkConfig.localization.enableSPay), 0L)
                    } else {
                        bnplPresenter.buttonText.value = TextResource(R.string.spay_pay_text, emptyList())
                        PaymentAmountItem(SpayBaseState.amountText(totalSum, currency), totalSum)
                    }
                    bnplPresenter.paymentItems.value = listOf(paymentAmount)
                    BnplPresenter.setPlainPayment(bnplPresenter, true)

                    // The unavailable state passes no label, amount, flag or button data.
                    ButtonState(null, null, null, null, 23)
                }
                (owner as FlowCollector<Any?>).emit(buttonState)
            }
            else -> {
                // The three Ref counters are shared across emissions and count active presses,
                // hovers and focuses, so overlapping interactions are handled together.
                val event = value as Interaction
                val counter = owner as Ref.IntRef
                val hoverCounter = holder as Ref.IntRef
                val focusCounter = source as Ref.IntRef

                // Release and Cancel both end a press; interaction types not listed leave every
                // counter as it was.
                when (event) {
                    is PressInteraction.Press -> counter.element++
                    is PressInteraction.Release -> counter.element--
                    is PressInteraction.Cancel -> counter.element--
                    is HoverInteraction.Enter -> hoverCounter.element++
                    is HoverInteraction.Exit -> hoverCounter.element--
                    is FocusInteraction.Focus -> focusCounter.element++
                    is FocusInteraction.Unfocus -> focusCounter.element--
                }

                // A state is on while its count is above zero; for example Press, Hover Enter and
                // then Release leave press 0 and hover 1, so only hovered is true.
                val pressed = counter.element > 0
                val hovered = hoverCounter.element > 0
                val focused = focusCounter.element > 0

                // Each flag is written only when it changed, and a redraw is requested only when
                // at least one changed, so repeated events that keep the same state cause no
                // redraw.
                var changed = false
                (target as DefaultDebugIndicationInstance).run {
                    if (isPressed != pressed) { isPressed = pressed; changed = true }
                    if (isHovered != hovered) { isHovered = hovered; changed = true }
                    if (isFocused != focused) { isFocused = focused; changed = true }
                    if (changed) {
                        invalidateDraw()
                    }
                }
            }
        }
    }
}
