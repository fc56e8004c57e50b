package ru.evtatia.sdk.auth.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Manifest meta-data of the host app naming the address Sber ID returns to. */
internal const val SBER_ID_RETURN_URL_KEY = "ru.evtatia.sdk.auth.sberIdReturnUrl"

/** The host app's Sber ID return address, or null when its manifest names none. */
fun getSberIdReturnUrl(context: Context): String? =
    context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(SBER_ID_RETURN_URL_KEY)

@JvmName("sberIdReturnUrl")
fun Context.getSberIdReturnUrl(): String? = getSberIdReturnUrl(this)

/** Opens Sber ID's authorize page (its app, if installed, takes the link) to ask for a code. */
internal suspend fun Context.openSbol(
    parameters: SberOauthCodeParameters,
    redirectUri: String,
    notices: SendChannel<Notice>
) = openOauthPage(
    Uri.parse(parameters.authUrl).buildUpon()
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("client_id", parameters.clientId)
        .appendQueryParameter("scope", parameters.scope)
        .appendQueryParameter("state", parameters.state)
        .appendQueryParameter("nonce", parameters.nonce)
        .appendQueryParameter("redirect_uri", redirectUri)
        .build(),
    notices
)

/** Opens the ESIA authorize page to ask for a code. */
internal suspend fun Context.openEsia(parameters: EsiaOauthCodeParameters, notices: SendChannel<Notice>) =
    openOauthPage(
        Uri.parse(parameters.authUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", parameters.clientId)
            .appendQueryParameter("scope", parameters.scope)
            .appendQueryParameter("state", parameters.state)
            .build(),
        notices
    )

private suspend fun Context.openOauthPage(uri: Uri, notices: SendChannel<Notice>) = try {
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
} catch (_: ActivityNotFoundException) {
    noticeError(notices, getString(AuthR.string.auth_error_no_browser))
}
