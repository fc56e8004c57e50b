/*
 * Data class that wraps an SdkAuthResponseBody as a PaymentMethod.
 */
package com.tallara

import spay.sdk.domain.model.response.SdkAuthResponseBody

public data class SdkAuthResult(
    val sdkAuthResponseBody: SdkAuthResponseBody
) : PaymentMethod()
