/*
 * Builds an order from the launching intent's extras, each with a default, initializes the
 * payments SDK against a server address and starts a payment for that order. The SDK's answer is
 * turned into text in resultView. The demo server lives in the companion object, so it is started
 * at most once per process and reused by later launches that give no address. Tapping the button
 * starts the same payment again, with the same order and strategy.
 */
package ru.evtatia.sdk.example

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import spay.sdk.SPaySdkApp
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy
import spay.server.SPayServer

/**
 * The merchant's screen of the host example: an order, paid through the payments SDK's bottom
 * sheet, and the result the SDK hands back. The server address is a setting (extra
 * [EXTRA_SERVER_URL]); without it the example starts the payments server stand-in on this machine.
 */
class PayExampleActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the first pay call, whose result callback writes to it. Outside
     * code can read it but not replace it.
     */
    lateinit var resultView: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serverUrl = intent.getStringExtra(EXTRA_SERVER_URL) ?: demoServer().url
        SPaySdkApp.getInstance().initialize(this, SPaySdkInitConfig(serverUrl))
        val order = MerchantData(
            merchantLogin = "demo-shop",
            orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: "order-1",
            amount = intent.getLongExtra(EXTRA_AMOUNT, 150_000L),
            phoneNumber = intent.getStringExtra(EXTRA_PHONE),
        )
        // Only these exact names pick another strategy. A missing or unknown value falls back to
        // PayWithPaymentAccount.
        val strategy = when (intent.getStringExtra(EXTRA_STRATEGY)) {
            "PayWithBonuses" -> PayStrategy.PayWithBonuses
            "PayWithPartsOnly" -> PayStrategy.PayWithPartsOnly
            "PayWithPhoneNumber" -> PayStrategy.PayWithPhoneNumber
            else -> PayStrategy.PayWithPaymentAccount
        }
        resultView = TextView(this)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 48, 48, 48)
                // amount / 100 is integer division, so the default 150_000 shows as 1500, and
                // 150_099 also shows as 1500.
                addView(TextView(this@PayExampleActivity).apply { text = getString(R.string.pay_order, order.orderId, order.amount / 100) })
                addView(Button(this@PayExampleActivity).apply {
                    text = getString(R.string.pay_button)
                    setOnClickListener { pay(order, strategy) }
                })
                addView(resultView)
            },
        )
        // A payment starts by itself only on first creation. After the activity is recreated,
        // savedInstanceState is non-null, so nothing starts until the button is tapped and no
        // second payment begins on its own.
        if (savedInstanceState == null) pay(order, strategy)
    }

    private fun pay(order: MerchantData, strategy: PayStrategy) {
        SPaySdkApp.getInstance().pay(this, order, strategy) { result -> resultView.text = describe(result) }
    }

    private fun describe(result: PaymentResult): String = when (result) {
        is PaymentResult.Success -> getString(R.string.pay_result_success, result.orderId)
        is PaymentResult.Processing -> getString(R.string.pay_result_processing, result.orderId)
        is PaymentResult.Error -> getString(R.string.pay_result_error, result.orderId, result.merchantError.description)
    }

    companion object {
        const val EXTRA_SERVER_URL = "serverUrl"
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_AMOUNT = "amount"
        const val EXTRA_PHONE = "phone"
        const val EXTRA_STRATEGY = "payStrategy"

        private var demo: SPayServer? = null

        /** The stand-in server with a demo wallet: two cards and some bonuses. */
        private fun demoServer(): SPayServer = demo ?: SPayServer().apply {
            cards += SPayServer.Card(1, "•• 4242", "Дебетовая карта", balance = 5_000_000L, priority = true)
            cards += SPayServer.Card(2, "•• 1881", "Кредитная карта", balance = 20_000_000L)
            bonusBalance = 300
            // start() runs after the cards and bonus balance are set, so the server starts with
            // the wallet already filled.
            start()
        }.also { demo = it }
    }
}
