package com.tallara

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy

/** The merchant's order and the way it is to be paid. */
class SdkDataHolder(
    var merchantData: MerchantData?,
    payStrategy: PayStrategy,
) {
    val payStrategy = MutableStateFlow(payStrategy)
}
