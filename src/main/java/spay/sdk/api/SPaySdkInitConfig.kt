package spay.sdk.api

import com.tallara.BonusMode

/**
 * How the merchant sets the SDK up. [serverUrl] is the payments server the client talks to (a
 * setting, so that it can point at the server on this machine).
 */
data class SPaySdkInitConfig(
    val serverUrl: String,
    val enableBonuses: Boolean = true,
    val bonusMode: BonusMode = BonusMode.ONE_OF,
)
