package ru.evtatia.sdk.auth

import java.io.Serializable
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * What a host app gives the sign-in SDK: which process to run for which product, where the
 * service lives, and the texts and contacts it shows.
 */
data class Config(
    val origin: Origin,
    val appName: String,
    val processType: ProcessType,
    val productType: ProductType = ProductType.DEFAULT,
    val host: String = baseHost,
    val serviceId: String,
    val applicationId: String,
    val versionName: String,
    val remoteConfig: RemoteConfig? = null,
    val scopes: List<String> = emptyList(),
    val accessToken: String? = null,
    val supportEmail: String = "",
    val supportPhone: String = "",
    val confirmationHelpActionVisible: Boolean = true,
    val showServices: Boolean = true,
    val showNewAccountInformer: Boolean = false,
    val enableAutoEnrollment: Boolean = false,
    val identificationAccessible: Boolean = false,
    val prefilledData: PrefilledData? = null,
    val emailFillingReason: EmailFillingReason? = null,
    val availableSocialAccounts: List<OauthServiceProvider>? = null,
    val qrAuthConfig: QrAuthConfig = QrAuthConfig(),
    val style: Int? = null,
    val isDebugMode: Boolean = false,
) : Serializable {

    /** Base address of the sign-in service; a [host] given with its scheme (a service on this machine) is taken as it is. */
    val apiHost: String get() = if ("://" in host) host.trimEnd('/') else "https://$host"

    /** Sent with the SDK's requests to name the host app. */
    val applicationUserAgent: String get() = "$appName/$versionName ($applicationId)"

    enum class Origin { WALLET }

    enum class ProcessType { LOGIN, REGISTRATION, ENROLLMENT, EMAIL, LOGIN_SBER }

    enum class ProductType { DEFAULT, WEBBANKIR }

    enum class EmailFillingReason { UPGRADE_STATUS, STATEMENTS }

    data class PrefilledData(
        val email: String? = null,
        val phone: PrefilledPhone? = null,
    ) : Serializable

    data class PrefilledPhone(
        val countryCode: String,
        val phone: String,
    ) : Serializable
}
