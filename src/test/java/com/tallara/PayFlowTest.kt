/*
 * End-to-end Robolectric tests of the payment sheet against a local test server, run with
 * Russian-locale resources. Each test seeds the server's cards and flags, then opens the host
 * example activity with the server URL, order order-7 and an amount of 150 000 kopecks. It waits
 * for screens by type in the sheet's content container and clicks through them. Outcomes are read
 * from the activity's result view and checked against the server's paid orders, card balances and
 * bonus balance. Every wait polls by idling the main looper and sleeping, and fails after 10
 * seconds.
 */
package com.tallara

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.evtatia.sdk.example.PayExampleActivity
import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp
import analytics.Analytics
import spay.server.SPayServer

/** The payment jobs, run from the host example's "Pay" entry through the bottom sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class PayFlowTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server; setUp
     * starts it and tearDown stops it.
     */
    private val server = SPayServer()
    private lateinit var activity: PayExampleActivity

    @Before
    fun setUp() {
        // Robolectric's media player plays nothing unless told how long a sound lasts.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(100, 0) }
        // One priority card holding 1 000 000 kopecks. Tests that add a second card find it at
        // index 1.
        server.cards += SPayServer.Card(1, "•• 4242", "Дебетовая карта", balance = 1_000_000L, priority = true)
        server.start()
        biometrics(false)
    }

    /** Whether the device has biometrics the client can confirm with (the other jobs run without). */
    private fun biometrics(available: Boolean) {
        // Robolectric's BiometricManager shadow decides what canAuthenticate reports.
        val manager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(manager).setCanAuthenticate(available)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * 150 000 kopecks is shown as 1 500 ₽; extras such as the strategy are added as strings.
     */
    private fun open(vararg extras: Pair<String, String>) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayExampleActivity::class.java)
            .putExtra(PayExampleActivity.EXTRA_SERVER_URL, server.url)
            .putExtra(PayExampleActivity.EXTRA_ORDER_ID, "order-7")
            .putExtra(PayExampleActivity.EXTRA_AMOUNT, 150_000L)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup() runs the activity up to resumed; tests then wait for the sheet instead of
        // expecting it at once.
        activity = Robolectric.buildActivity(PayExampleActivity::class.java, intent).setup().get()
    }

    /**
     * Rechecks after idling the main looper each round; the sleep gives other threads time to
     * progress.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Finds the sheet by SHEET_TAG, then the fragment now in its content container; returns null
     * while either is missing.
     */
    private fun screen(): Fragment? =
        (activity.supportFragmentManager.findFragmentByTag(SPaySdkApp.SHEET_TAG) as? SpayBottomSheetFragment)
            ?.childFragmentManager?.findFragmentById(ru.evtatia.sdk.kassa.payments.R.id.sbss_fcv_content)

    private inline fun <reified T : Fragment> awaitScreen(): T {
        // Also waits for resumed, so a screen that is still being added or replaced is not used.
        waitUntil { screen() is T && screen()!!.isResumed }
        return screen() as T
    }

    private fun payOnOrderScreen() = awaitScreen<OrderFragment>().binding.payButton.performClick()

    /**
     * Non-empty result text is taken as the end of the flow.
     */
    private fun awaitResult(): String {
        waitUntil { activity.resultView.text.isNotEmpty() }
        return activity.resultView.text.toString()
    }

    @Test
    fun paysWithACardFromTheOrderScreen() {
        server.cards += SPayServer.Card(2, "•• 1881", "Кредитная карта", balance = 1_000_000L)
        open()
        val order = awaitScreen<OrderFragment>().binding
        // 150 000 kopecks, shown in roubles with a grouping space.
        assertEquals("1 500 ₽", order.orderSum.text.toString())
        assertEquals("Дебетовая карта", order.selectedCard.cardName.text.toString())
        // Another card, chosen in the card list, comes back to the order screen.
        order.cardSelectionView.performClick()
        val list = awaitScreen<CardSelectionFragment>().binding.spaySlcsRvCardsList
        // Waits until both rows exist before clicking the second one, the card at index 1.
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val chosen = awaitScreen<OrderFragment>().binding
        assertEquals("Кредитная карта", chosen.selectedCard.cardName.text.toString())
        chosen.payButton.performClick()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        assertEquals(150_000L, server.paidOrders["order-7"])
        // The second card pays the order: 1 000 000 − 150 000 = 850 000.
        assertEquals(850_000L, server.cards[1].balance)
    }

    @Test
    fun noCardScreenCancels() {
        // With no cards at all, the sheet shows the no-card screen.
        server.cards.clear()
        open()
        val noCard = awaitScreen<NoCardFragment>()
        assertEquals("Нет карт для оплаты", noCard.binding.header.text.toString())
        noCard.binding.cancelButton.performClick()
        assertTrue(awaitResult().startsWith("Заказ order-7 не оплачен"))
    }

    @Test
    fun fraudDenyEndsThePayment() {
        // The verdict is given as action code, confirm factor and block flag; an unblocked DENY
        // leads to the deny screen.
        server.fraudVerdict = Triple("DENY", null, false)
        open()
        payOnOrderScreen()
        val deny = awaitScreen<FraudDenyFragment>()
        assertEquals("Оплата отклонена", deny.binding.title.text.toString())
        deny.binding.returnToShopButton.performClick()
        assertTrue(awaitResult().startsWith("Заказ order-7 не оплачен"))
        // Nothing is paid, since this path never reaches payment.
        assertTrue(server.paidOrders.isEmpty())
    }

    /**
     * Opens with the parts-only strategy; the pay button stays disabled until the checkbox is
     * ticked.
     */
    private fun choosePartsAndPay(): OrderBnplFragment2 {
        open(PayExampleActivity.EXTRA_STRATEGY to "PayWithPartsOnly")
        val parts = awaitScreen<OrderBnplFragment2>()
        assertFalse(parts.binding.payPartsButton.isEnabled)
        parts.binding.checkBox.performClick()
        assertTrue(parts.binding.payPartsButton.isEnabled)
        parts.binding.payPartsButton.performClick()
        return parts
    }

    @Test
    fun paysInPartsWithThePlanShown() {
        server.cards += SPayServer.Card(2, "•• 1881", "Кредитная карта", balance = 1_000_000L)
        open(PayExampleActivity.EXTRA_STRATEGY to "PayWithPartsOnly")
        val parts = awaitScreen<OrderBnplFragment2>()
        // The server's plan: 4 payments every 2 weeks, 1 500 ₽ in total, with no commission.
        assertEquals("4 платежа раз в 2 недели", parts.binding.headerText.text.toString())
        assertEquals("1 500 ₽", parts.binding.totalTxt.text.toString())
        assertEquals("1 500 ₽ без комиссии", parts.binding.commissionText.text.toString())
        // Four payments give four rows in the adapter.
        assertEquals(4, parts.binding.paymentsList.adapter!!.itemCount)
        assertEquals("Дебетовая карта", parts.binding.selectedCard.cardName.text.toString())
        // Another card, chosen in the card list, pays the parts.
        parts.binding.cardSelectionButton.performClick()
        val list = awaitScreen<CardSelectionFragment>().binding.spaySlcsRvCardsList
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val chosen = awaitScreen<OrderBnplFragment2>()
        assertEquals("Кредитная карта", chosen.binding.selectedCard.cardName.text.toString())
        // The checkbox is ticked here, after the card is chosen and before paying.
        chosen.binding.checkBox.performClick()
        chosen.binding.payPartsButton.performClick()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        // The chosen second card is charged the full 150 000 for the parts.
        assertEquals(1_000_000L - 150_000L, server.cards[1].balance)
    }

    @Test
    fun declinedPartsRetryInFull() {
        // The server declines the plan, so the retry screen offers to pay in full.
        server.bnplApproved = false
        choosePartsAndPay()
        val retry = awaitScreen<RetryWithoutBnplFragment>()
        retry.binding.spayLrwbMbPay.performClick()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        assertEquals(150_000L, server.paidOrders["order-7"])
    }

    @Test
    fun paysWithBonuses() {
        server.bonusBalance = 300
        open(PayExampleActivity.EXTRA_STRATEGY to "PayWithBonuses")
        // A balance of 300 is shown as 300 bonuses on the order screen.
        assertEquals("300 бонусов", awaitScreen<OrderFragment>().binding.bonusesView.text.toString())
        payOnOrderScreen()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        // 300 bonuses pay 300 ₽ of the 1 500 ₽ order; the card pays the rest.
        assertEquals(0, server.bonusBalance)
        // 300 ₽ is 30 000 kopecks, so the card is charged 150 000 − 30 000 = 120 000.
        assertEquals(1_000_000L - 120_000L, server.cards[0].balance)
    }

    @Test
    fun paysByPhoneNumberAndOneTimeCode() {
        open(PayExampleActivity.EXTRA_STRATEGY to "PayWithPhoneNumber")
        val phone = awaitScreen<PhoneNumberFragment>().binding
        // A number too short for the +7 format shows the error text on the same screen, and no
        // code screen opens.
        phone.spaySlpnAcetPhoneNumber.text = "8 900 12"
        phone.spaySlpnMbContinue.performClick()
        assertEquals("Введите номер телефона полностью", phone.spaySlpnActvException.text.toString())
        // The server keeps the code under +79001234567, the key this test looks it up by.
        phone.spaySlpnAcetPhoneNumber.text = "7 900 123-45-67"
        phone.spaySlpnMbContinue.performClick()
        val otp = awaitScreen<OneTimePasswordFragment>().binding
        assertEquals("Отправить код повторно через 45 секунд", otp.resend.text.toString())
        // A code sure to be wrong: 00000, unless that is the real code, in which case 11111.
        otp.code.setText("00000".takeIf { it != server.lastOtp("+79001234567") } ?: "11111")
        waitUntil { otp.error.text.isNotEmpty() }
        assertEquals("Неверный код", otp.error.text.toString())
        // The correct code leads on to the order screen, where the test pays.
        otp.code.setText(server.lastOtp("+79001234567"))
        payOnOrderScreen()
        assertEquals("Заказ order-7 оплачен", awaitResult())
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent as it reads it, so the intent is captured as soon
        // as it appears.
        waitUntil { shadowOf(activity.application).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun confirmsWithBiometricsBeforePaying() {
        biometrics(true)
        open()
        payOnOrderScreen()
        // Robolectric does not launch started activities, so the test builds RedirectActivity from
        // the captured intent.
        Robolectric.buildActivity(RedirectActivity::class.java, nextStarted()).setup()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // No payment yet while the prompt waits for an answer.
        assertTrue(server.paidOrders.isEmpty())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        assertTrue(Analytics.events().contains(MetricEvent(MetricName.LC_BIO_AUTH_START, 4, 12)))
    }

    @Test
    fun confirmsWithBiometricsAfterTheDeviceIsRotated() {
        biometrics(true)
        open()
        payOnOrderScreen()
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, nextStarted()).setup()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Rotating the device recreates the activity while the prompt is shown.
        redirect.recreate()
        // The recreated activity has saved state but carries the biometric extra, so onCreate
        // shows the prompt again instead of returning.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertTrue(server.paidOrders.isEmpty())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        // Still one payment of 150 000 after the recreation.
        assertEquals(150_000L, server.paidOrders["order-7"])
    }

    @Test
    fun signsInWithTheBankAppThroughItsReturnLink() {
        // With bank sign-in required, the bank link starts as soon as the activity opens, before
        // any click.
        server.bankAuthRequired = true
        open()
        // The bank app opens at the server's link; the client approves there and comes back.
        val bankLink = nextStarted().data!!
        assertEquals("bankapp", bankLink.scheme)
        // The return link must carry this state unchanged.
        val state = bankLink.getQueryParameter("state")!!
        val code = server.approveBankSignIn(state)
        // The link BankReturnHandler checks: the scheme and host first, then the state against the
        // one stored when the bank app was opened.
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("${RedirectActivity.BANK_RETURN_URL}?code=$code&state=$state"))
        // Confirms that the manifest routes such a link to RedirectActivity.
        assertTrue(activity.packageManager.queryIntentActivities(back, 0).any { it.activityInfo.name == RedirectActivity::class.java.name })
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, back).setup().get()
        payOnOrderScreen()
        assertEquals("Заказ order-7 оплачен", awaitResult())
        // RedirectActivity finishes itself once the link is handled.
        assertTrue(redirect.isFinishing)
    }

    @Test
    fun aReturnLinkWithAnotherSignInsStateSignsNothingIn() {
        server.bankAuthRequired = true
        open()
        val code = server.approveBankSignIn(nextStarted().data!!.getQueryParameter("state")!!)
        // state=earlier does not match the stored state, so BankReturnHandler delivers null and
        // the payment ends unpaid.
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("${RedirectActivity.BANK_RETURN_URL}?code=$code&state=earlier"))
        Robolectric.buildActivity(RedirectActivity::class.java, back).setup()
        assertTrue(awaitResult().startsWith("Заказ order-7 не оплачен"))
    }

    @Test
    fun antiFraudReviewBySmsCode() {
        server.fraudVerdict = Triple("REVIEW", "SMSP", false)
        open()
        payOnOrderScreen()
        val otp = awaitScreen<OneTimePasswordFragment>().binding
        // The number the code went to is shown masked, except for its last four digits.
        assertEquals("Код отправлен на +7 *** ***-45-67", otp.title.text.toString())
        // The same choice of a sure-to-be-wrong code as in the phone test.
        otp.code.setText(if (server.lastReviewCode("order-7") == "00000") "11111" else "00000")
        waitUntil { otp.error.text.isNotEmpty() }
        // A wrong review code pays nothing.
        assertTrue(server.paidOrders.isEmpty())
        otp.code.setText(server.lastReviewCode("order-7"))
        // The right code pays without another click.
        assertEquals("Заказ order-7 оплачен", awaitResult())
    }
}
