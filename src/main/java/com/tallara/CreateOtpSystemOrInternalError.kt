/*
 * Error action carrying a description text and a phone number; the phone is also passed to
 * ErrorActionBase.
 */
package com.tallara

data class CreateOtpSystemOrInternalError(
    val description: TextItem,
    val phone: String
) : ErrorActionBase(phone)
