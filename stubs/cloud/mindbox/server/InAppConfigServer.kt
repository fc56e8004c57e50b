package cloud.mindbox.server

// Stand-in for the marketing service's in-app config endpoint (not rebuilt): a small HTTP server on
// this machine that answers a GET with the config it holds, or 404 if it holds none.

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class InAppConfigServer(private val config: String?) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to point the SDK's config fetch at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): InAppConfigServer {
        server.createContext("/") { exchange ->
            val bytes = (config ?: "Not Found").toByteArray()
            exchange.sendResponseHeaders(if (config == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }
}
