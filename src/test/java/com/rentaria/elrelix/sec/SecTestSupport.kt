package com.rentaria.elrelix.sec

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.rentaria.elrelix.TestSupport
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Small helpers of this area's tests. */
object SecTestSupport {
    /** The active network reports internet and validation, as the online fetchers ask. */
    fun onlineNetwork() {
        val cm = TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A server on 127.0.0.1 (any free port); [answer] gives status and body for a request. */
    fun localServer(answer: (HttpExchange) -> Pair<Int, String?>): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { exchange ->
            val (status, body) = answer(exchange)
            val bytes = body?.toByteArray()
            exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        return server
    }

    val HttpServer.base: String get() = "http://127.0.0.1:${address.port}"

    fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** From the dashboard, the bottom bar's "Güvenlik" item opens the Security Center. */
    fun ComposeTestRule.openSecurityCenter() {
        waitForText("Güvenlik")
        onNodeWithText("Güvenlik").performClick()
        waitForText("Güvenlik Merkezi")
    }
}
