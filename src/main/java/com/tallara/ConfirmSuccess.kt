/*
 * Data class holding the confirmed phone number, which it also passes to the ConfirmationStep
 * constructor.
 */
package com.tallara

public data class ConfirmSuccess(val phone: String) : ConfirmationStep(phone)
