package ru.sber.platform.clickstream.server

// Stand-in for the clickstream metric service (an analytics service, not rebuilt): a small HTTP
// server on this machine that accepts the metrics posted to it as JSON and keeps what it receives.

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import ru.sber.platform.clickstream.clickstreamlite.internal.models.ClickstreamPayload

class ClickstreamServer {
    /** The metrics received, in the order they came. */
    val received = CopyOnWriteArrayList<ClickstreamPayload>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The metric endpoint to point the sender at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/metrics"

    fun start(): ClickstreamServer {
        server.createContext("/metrics") { exchange ->
            val metric = runCatching {
                Json.decodeFromString(ClickstreamPayload.serializer(), exchange.requestBody.reader().readText())
            }.getOrNull()?.takeIf { exchange.requestMethod == "POST" }
            metric?.let(received::add)
            exchange.sendResponseHeaders(if (metric == null) 400 else 204, -1)
            exchange.close()
        }
        server.start()
        return this
    }
}
