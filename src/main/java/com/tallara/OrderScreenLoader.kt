/*
 * Starts the order screen's background loading. It picks a payment plan or bonus balance source,
 * pairs it with the external bonus flow, and passes each pair to the repository's processState.
 * The combined flow is collected in the caller's scope, so load returns before any result arrives.
 */
package com.tallara

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.PayStrategy

class OrderScreenLoader(
    private val requestParams2: OrderScreenInteractorRequestParams,
    private val repository2: PaymentRepository,
    private val bonusFlow2: Flow<Any?>,
    private val context2: CoroutineDispatcher,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun load(scope: CoroutineScope): OrderScreenInteractorRequestParams {
        val authorization = requestParams2.authorization

        val paymentPlanFlow = repository2.getPaymentPlanBnpl(
            authorization = authorization,
            params = requestParams2.paymentPlanBnplRequestBody,
        )
        // Reads the current pay strategy once; the casts throw if stateStore is not a
        // PaymentStateStore or its value is not a PayStrategy.
        val payStrategy = (repository2.stateStore as PaymentStateStore).payStrategy.state
            .value as (PayStrategy)
        // Bonuses are only requested when paying with bonuses.
        val spasiboBonusFlow = requestParams2.spasiboBonusesRequestBody
            .takeIf { payStrategy == PayStrategy.PayWithBonuses }
            ?.let {
                val request = SpasiboBonusesParams(authorization, it)
                val bonusesRepository = repository2.bonusesRepository
                val dispatcher = Dispatchers.IO
                // The flow is cold, so the balance call runs on the IO dispatcher only when
                // collected, and it emits a single value.
                flow {
                    emit(withContext(dispatcher) { bonusesRepository.getBonusBalance(request) })
                }
            }
        // The payment plan takes precedence over the bonuses.
        val firstFlow = when {
            paymentPlanFlow != null -> {
                // combine emits only after both flows have produced a value, then again on every
                // later value from either.
                paymentPlanFlow.combine(bonusFlow2) { paymentPlan, value -> paymentPlan to value }
            }
            spasiboBonusFlow != null -> {
                spasiboBonusFlow.combine(bonusFlow2) { bonuses, value -> bonuses to value }
            }
            else -> {
                // With neither source, each bonusFlow2 value is paired with null so the pair type
                // matches the other branches.
                bonusFlow2.transformLatest { value -> emit(null to value) }
            }
        }
        // flowOn moves the upstream work to context2; onEach and collection run in the scope's
        // context.
        CombinedFlow(
            upstream = firstFlow,
            repository = repository2,
            params = requestParams2,
            dispatcher = context2,
        ).flowOn(context2)
            .onEach { repository2.processState(it) }
            .launchIn(scope)
        return requestParams2
    }
}
