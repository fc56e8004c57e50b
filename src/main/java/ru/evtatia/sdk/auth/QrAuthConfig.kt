package ru.evtatia.sdk.auth

import androidx.annotation.DrawableRes
import java.io.Serializable

/** Texts and logo of the QR sign-in approval screens; null keeps the SDK's own. */
data class QrAuthConfig(
    val authQrInfoTitle: String? = null,
    @DrawableRes val authQrInfoLogo: Int? = null,
    val authQrSuccessSubtitle: String? = null,
) : Serializable
