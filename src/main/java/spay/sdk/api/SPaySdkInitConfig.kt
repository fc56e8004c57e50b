package spay.sdk.api

/**
 * How the merchant sets the SDK up. [serverUrl] is the payments server the client talks to (a
 * setting, so that it can point at the server on this machine).
 */
data class SPaySdkInitConfig(
    val serverUrl: String,
    val enableBnpl: Boolean = true,
    val enableBonuses: Boolean = true,
)
