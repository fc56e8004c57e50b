/*
 * Opens external apps from a Context: the dialer, an app store page or an email client. When no
 * app can handle the intent, it sends an alert notice on the given channel instead of letting
 * ActivityNotFoundException escape. It also walks context wrappers to find the hosting Activity
 * and checks whether a package is installed.
 */
package ru.evtatia.sdk.auth.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.net.URLEncoder
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.logging.EvtaTiaLogger

internal suspend fun Context.callPhone(phoneNumber: String, notices: SendChannel<Notice>) =
    try {
        // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    } catch (_: ActivityNotFoundException) {
        notices.send(
            Notice.alert(getString(AuthR.string.auth_error_no_dialer))
        )
    }
internal fun Context.findActivity(): Activity? {
    return when {
        this is Activity -> this
        // Unwraps ContextWrapper layers recursively. A null result means no Activity was found
        // anywhere in the chain.
        this is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }
}

internal suspend fun Context.goToStore(packageName: String, notices: SendChannel<Notice>) = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
} catch (e: ActivityNotFoundException) {
    EvtaTiaLogger.e(this@goToStore.javaClass.name, "activity for market:// not found", e)
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        EvtaTiaLogger.e(this@goToStore.javaClass.name, "activity for appmarket:// not found", e)
        noticeError(notices, getString(AuthR.string.auth_error_no_app_market))
    }
} catch (e: IllegalStateException) {
    // An IllegalStateException from the first startActivity is logged, and no notice is sent.
    EvtaTiaLogger.e(this@goToStore.javaClass.name, "error", e)
}

internal fun Context.isAppInstalled(applicationPackage: String): Boolean {
    return try {
        // Flags 0 asks only for basic info. Returning normally means the package manager knows the
        // package; NameNotFoundException means it does not.
        packageManager.getPackageInfo(applicationPackage, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}

internal suspend fun Context.sendEmail(email: String, subject: String? = null, text: String? = null, noticeSender: SendChannel<Notice>) =
    try {
        // URLEncoder turns spaces into +, which mailto does not read as a space, so + becomes %20.
        // Literal plus signs are already %2B at that point. For example, "Hi there" becomes
        // Hi%20there.
        fun String.encodeForEmail() = URLEncoder.encode(this, "UTF-8").replace("+", "%20")
        // A null subject or text is left out, and the parts are joined with &. With neither
        // present, the URI ends in a bare ?.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(
            "mailto:$email?" + listOfNotNull(
                subject?.encodeForEmail()?.let { "subject=$it" },
                text?.encodeForEmail()?.let { "body=$it" }
            ).joinToString(separator = "&")
        )))
    } catch (_: ActivityNotFoundException) {
        noticeSender.send(
            Notice.alert(getString(AuthR.string.auth_error_no_email_client))
        )
    }
