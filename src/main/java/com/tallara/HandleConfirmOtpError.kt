/*
 * Action value carrying a single ErrorEntity, compared by that entity as a data class.
 */
package com.tallara

import spay.sdk.domain.model.response.ErrorEntity

data class HandleConfirmOtpError(val errorResponse: ErrorEntity) : ActionBase()
