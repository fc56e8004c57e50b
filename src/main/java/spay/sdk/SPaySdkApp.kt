/*
 * A single process-wide object keeps the merchant's init config, and pay needs it: pay throws
 * IllegalStateException until initialize has run. Each pay call builds a new PaymentInteractor
 * from that config and the order, and stores it, wrapped in a component, in
 * FlowStateHolder.componentHolder. It then shows SpayBottomSheetFragment under SHEET_TAG. The
 * interactor's callback passes each PaymentResult on to the merchant's callback.
 */
package spay.sdk

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tallara.ComponentHolder
import com.tallara.FeatureType
import com.tallara.FlowStateHolder
import com.tallara.PaymentConfig
import com.tallara.PaymentInteractor
import com.tallara.PaymentRepository
import com.tallara.SdkComponentImpl
import com.tallara.SdkDataHolder
import com.tallara.SpayBottomSheetFragment
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy

/** The SDK's facade: set it up once, then pay for an order in the bottom sheet. */
class SPaySdkApp private constructor() {

    /**
     * Null until initialize runs; pay reads it and refuses to start without it.
     */
    private var initConfig: SPaySdkInitConfig? = null

    /**
     * Calling it again replaces the config that later pay calls use.
     */
    fun initialize(context: Context, config: SPaySdkInitConfig) {
        initLocalSecuredSharedPrefs(context)
        initConfig = config
    }

    /**
     * Gets the app-private preferences file named by PREFS; nothing is read from it or written to
     * it here.
     */
    fun initLocalSecuredSharedPrefs(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Opens the payment sheet for [merchantData] over [activity]; [callback] receives the result
     * once the sheet closes.
     */
    fun pay(
        activity: FragmentActivity,
        merchantData: MerchantData,
        payStrategy: PayStrategy,
        callback: (PaymentResult) -> Unit,
    ) {
        // Fails before any UI is created when initialize has not run.
        val config = initConfig ?: throw IllegalStateException("SPaySdkApp is not initialized")
        // The bonuses feature is on only when enableBonuses is set; for example, enableBonuses =
        // false gives an empty feature set, and bonusMode is still passed through.
        val interactor = PaymentInteractor(
            PaymentRepository(config.serverUrl),
            SdkDataHolder(merchantData, payStrategy),
            PaymentConfig(if (config.enableBonuses) setOf(FeatureType.S_BONUSES) else emptySet(), config.bonusMode),
        ) { result ->
            callback(result)
        }
        // The application context is kept, not the activity.
        interactor.appContext = activity.applicationContext
        // Each call puts a new holder in this shared slot.
        FlowStateHolder.componentHolder = ComponentHolder(SdkComponentImpl(config, interactor))
        SpayBottomSheetFragment().show(activity.supportFragmentManager, SHEET_TAG)
    }

    companion object {
        private const val PREFS = "SPAY_SDK_DATA"
        const val SHEET_TAG = "SpayBottomSheetFragment"
        /**
         * Built on first use of the companion; getInstance always returns this same object.
         */
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
