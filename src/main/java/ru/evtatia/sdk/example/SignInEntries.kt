package ru.evtatia.sdk.example

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueActivity
import ru.evtatia.sdk.auth.auxToken.presentation.EXTRA_AUX_TOKEN
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendLogin
import ru.evtatia.sdk.auth.backend.StubAccount
import ru.evtatia.sdk.two_fa.server.TwoFaServer
import ru.evtatia.sdk.auth.qrAuth.QrAuthActivity

/**
 * The launcher's sign-in entries, as a host app uses the sign-in SDK: each starts the SDK's
 * Activity for a result and shows it. The user signed in on this device is the one of the last
 * "Sign in"; before any, a demo account of the sign-in service's stand-in.
 */
object SignInEntries {

    private val backend get() = SignInBackend.instance

    /** The signed-in user's token. */
    var accessToken: String? = null
        get() = field ?: SignInBackendLogin.issueToken(demoLogin).also { field = it }

    fun config(processType: Config.ProcessType = Config.ProcessType.LOGIN, accessToken: String? = null) = Config(
        // The sign-in service's calls over HTTP (its two-factor part) go to its stand-in on this machine.
        Config.Origin.WALLET, "Security", processType, host = TwoFaServer.url, serviceId = "example",
        applicationId = "ru.evtatia.sdk.example", versionName = "1.0", accessToken = accessToken,
        // The example's support, which "Не помню пароль" and the support sheet write to and call.
        supportEmail = "support@example.com", supportPhone = "88000000000",
        availableSocialAccounts = listOf(OauthServiceProvider.SBER, OauthServiceProvider.VK, OauthServiceProvider.ESIA),
    )

    const val DEMO_PASSWORD = "Demo12345"

    /** The demo user as the service's login steps know them, by the same phone. */
    private val demoLogin by lazy {
        StubAccount("demo", phone = "79000000000", email = "user@example.com", password = DEMO_PASSWORD, displayName = "Пользователь")
            .also { SignInBackendLogin.accounts += it }
    }

    /** Sign in by phone, a code and the password; the token it gives is the user's from then on. */
    fun openSignIn(activity: Activity) = openAuth(activity, "sign_in", Config.ProcessType.LOGIN)

    /** Register a new account by phone, a code and a password; the user is signed in to it. */
    fun openRegistration(activity: Activity) = openAuth(activity, "register", Config.ProcessType.REGISTRATION)

    private fun openAuth(activity: Activity, key: String, processType: Config.ProcessType) {
        demoLogin
        launch(activity, key, EvtaTiaAuth.auth(activity, config(processType))) { result ->
            val data = result.data
            // 100: signed in again after a recovered password (the SDK's PasswordFinish screen).
            if ((result.resultCode == Activity.RESULT_OK || result.resultCode == 100) && data != null) {
                accessToken = data.getStringExtra(AuthEntryActivity.EXTRA_ACCESS_TOKEN)
                @Suppress("DEPRECATION")
                val account = data.getSerializableExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT) as UserAccount?
                activity.getString(R.string.sign_in_entry_signed_in, account?.phone?.title.orEmpty())
            } else {
                activity.getString(R.string.sign_in_entry_cancelled)
            }
        }
    }

    /** The other device asks to sign in by a QR code, which this device approves. */
    fun openQrApproval(activity: Activity) {
        val request = backend.requestQrAuth("Браузер на компьютере, Москва")
        launch(activity, "qr_approval", QrAuthActivity.createIntent(activity, config(accessToken = accessToken), request.id)) { result ->
            activity.getString(
                when (result.resultCode) {
                    Activity.RESULT_OK -> R.string.sign_in_entry_qr_accepted
                    QrAuthActivity.RESULT_RESCAN -> R.string.sign_in_entry_qr_rescan
                    else -> R.string.sign_in_entry_qr_cancelled
                }
            )
        }
    }

    /** Another app of the user's ("shop") asks for a token to see their orders. */
    fun openAllowAccess(activity: Activity) {
        backend.registerApplication("shop", "Магазин", mapOf("orders" to listOf("Видеть ваши заказы")))
        launch(activity, "allow_access", AuxTokenIssueActivity.createIntent(activity, accessToken!!, "shop", listOf("orders"))) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity.getString(R.string.sign_in_entry_access_allowed, result.data?.getStringExtra(EXTRA_AUX_TOKEN))
            } else {
                activity.getString(R.string.sign_in_entry_access_denied)
            }
        }
    }

    private fun launch(activity: Activity, key: String, intent: Intent, show: (ActivityResult) -> String) {
        (activity as ComponentActivity).activityResultRegistry
            .register(key, ActivityResultContracts.StartActivityForResult()) { LauncherActivity.lastResult = show(it) }
            .launch(intent)
    }
}
