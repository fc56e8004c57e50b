package spay.server

// Stand-in for the SPay payments server (a billing service, not rebuilt): a small HTTP server on
// this machine that serves the endpoints the SDK's Retrofit client calls, from an in-memory wallet.

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.UUID
import kotlin.random.Random

class SPayServer {

    /** A card in the client's wallet; [balance] and [bonuses] in kopecks and bonus points. */
    data class Card(
        val paymentId: Int,
        val cardNumber: String,
        val productName: String,
        var balance: Long,
        val priority: Boolean = false,
    )

    val cards = mutableListOf<Card>()
    var bonusBalance = 0
    var bnplEnabled = true

    /** Whether the bank approves a pay-in-parts payment; declined ones end in an error code. */
    var bnplApproved = true

    /** An anti-fraud verdict the server gives for every payment (actionCode, factor, client block). */
    var fraudVerdict: Triple<String, String?, Boolean>? = null

    /** Whether the client signs in with the bank app before the cards are listed. */
    var bankAuthRequired = false
    private val bankStates = mutableMapOf<String, String?>()

    /** The client's phone the bank knows, where the anti-fraud review's codes go. */
    var clientPhone = "+79001234567"
    private val reviewCodes = mutableMapOf<String, String>()

    /** The last code the anti-fraud review "sent" by SMS for [orderId]. */
    fun lastReviewCode(orderId: String): String? = reviewCodes[orderId]

    val paidOrders = mutableMapOf<String, Long>()
    private val tokens = mutableMapOf<String, Pair<String, Long>>()
    private val pendingDebits = mutableMapOf<String, Pair<Card, Long>>()
    private val otpCodes = mutableMapOf<String, String>()
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point the SDK's client at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The last one-time code the server "sent" by SMS to [phone]. */
    fun lastOtp(phone: String): String? = otpCodes[phone]

    /**
     * The bank app's side of the sign-in: the client approves the request named by [state] in the
     * app, which issues the one-time code it sends the client back with.
     */
    fun approveBankSignIn(state: String): String? = synchronized(this) {
        if (state !in bankStates) return null
        UUID.randomUUID().toString().also { bankStates[state] = it }
    }

    fun start(): SPayServer {
        server.createContext("/sdk/") { exchange ->
            val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val answer = synchronized(this) { answer(exchange.requestURI.path.removePrefix("/sdk/"), body) }
            val bytes = (answer?.let(gson::toJson) ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(path: String, body: JsonObject): Any? = when (path) {
        "listOfCards" -> {
            val amount = body["amount"].asLong
            register(body["orderId"].asString, amount)
            val authCode = body["authCode"]?.takeUnless { it.isJsonNull }?.asString
            if (bankAuthRequired && (authCode == null || authCode !in bankStates.values)) {
                val state = UUID.randomUUID().toString().also { bankStates[it] = null }
                mapOf(
                    "orderInfo" to mapOf("orderAmount" to mapOf("amount" to amount, "currency" to body["currency"].asString)),
                    "paymentToolInfo" to mapOf("toolList" to emptyList<Any>()),
                    "authUrl" to "bankapp://sdk-auth?state=$state&redirect_uri=spaysdk%3A%2F%2Fbank-auth",
                )
            } else mapOf(
                "orderInfo" to mapOf("orderAmount" to mapOf("amount" to amount, "currency" to body["currency"].asString)),
                "paymentToolInfo" to mapOf("toolList" to cards.map { card ->
                    mapOf(
                        "paymentId" to card.paymentId,
                        "cardNumber" to card.cardNumber,
                        "productName" to card.productName,
                        "countAdditionalCards" to 0,
                        "priorityCard" to card.priority,
                        "amountData" to mapOf("amount" to card.balance, "currency" to "643"),
                        // A bonus point pays one rouble, up to the whole order.
                        "precalculateBonuses" to minOf(bonusBalance.toLong(), amount / 100),
                    )
                }),
                "bnplAvailable" to (bnplEnabled && cards.isNotEmpty()),
                "bonusBalance" to bonusBalance,
            )
        }

        "paymentPlanBnpl" -> {
            val amount = tokensAmount(body["orderId"].asString)
            val part = amount / 4
            val start = LocalDate.now()
            mapOf("graphBnpl" to mapOf(
                "header" to "4 платежа раз в 2 недели",
                "payments" to (0 until 4).map { i ->
                    mapOf("date" to start.plusWeeks(2L * i).toString(), "amount" to if (i == 3) amount - 3 * part else part)
                },
                "commission" to 0,
            ))
        }

        "paymentToken" -> paymentToken(body)

        "payOnline" -> {
            val token = body["paymentToken"].asString
            val debit = pendingDebits.remove(token)
            val order = tokens.remove(token)
            if (debit == null || order == null) {
                mapOf("success" to false, "errorCode" to "UNKNOWN_TOKEN")
            } else {
                debit.first.balance -= debit.second
                paidOrders[order.first] = order.second
                mapOf("success" to true)
            }
        }

        "createOtp" -> {
            otpCodes[body["phoneNumber"].asString] = (0 until 5).joinToString("") { Random.nextInt(10).toString() }
            mapOf("success" to true)
        }

        "confirmOtp" -> {
            val ok = otpCodes[body["phoneNumber"].asString] == body["otpCode"].asString
            mapOf("success" to ok, "errorCode" to if (ok) null else "WRONG_OTP")
        }

        else -> null
    }

    private val orderAmounts = mutableMapOf<String, Long>()

    private fun tokensAmount(orderId: String): Long = orderAmounts[orderId] ?: 0L

    private fun paymentToken(body: JsonObject): Any {
        val orderId = body["orderId"].asString
        fraudVerdict?.let { (code, factor, block) ->
            val verdict = mapOf("actionCode" to code, "confirmMethodFactor" to factor, "isClientBlock" to block)
            if (code != "REVIEW" || factor != "SMSP" || block) return mapOf("fraudMonCheckResult" to verdict)
            // A review by SMS: a code goes to the client's phone; the payment goes on with it.
            val otp = body["fraudOtp"]?.takeUnless { it.isJsonNull }?.asString
            if (otp == null) {
                reviewCodes[orderId] = (0 until 5).joinToString("") { Random.nextInt(10).toString() }
                val masked = clientPhone.take(2) + " *** ***-" + clientPhone.takeLast(4).chunked(2).joinToString("-")
                return mapOf("fraudMonCheckResult" to verdict + ("formParameters" to mapOf("header" to "Подтвердите оплату", "text" to masked)))
            }
            if (otp != reviewCodes[orderId]) return mapOf("errorCode" to "WRONG_OTP")
            reviewCodes.remove(orderId)
        }
        val card = cards.firstOrNull { it.paymentId == body["paymentId"].asInt }
            ?: return mapOf("errorCode" to "NO_CARD")
        if (body["isBnpl"].asBoolean && !bnplApproved) return mapOf("errorCode" to "BNPL_DECLINED")
        val bonuses = body["bonuses"].asInt
        if (bonuses > bonusBalance) return mapOf("errorCode" to "NOT_ENOUGH_BONUSES")
        val amount = orderAmounts[orderId] ?: 0L
        val toPay = amount - bonuses * 100L
        if (card.balance < toPay) return mapOf("errorCode" to "NOT_ENOUGH_MONEY")
        bonusBalance -= bonuses
        val token = UUID.randomUUID().toString()
        tokens[token] = orderId to amount
        pendingDebits[token] = card to toPay
        return mapOf("paymentToken" to token)
    }

    /** Orders are registered as the SDK lists the cards for them. */
    internal fun register(orderId: String, amount: Long) {
        orderAmounts[orderId] = amount
    }
}
