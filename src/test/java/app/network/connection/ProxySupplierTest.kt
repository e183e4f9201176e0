/*
 * Checks how ProxySupplier chooses the proxy list for one route. An explicit proxy wins; otherwise
 * it asks the Address's ProxySelector, and it goes direct when there is no usable answer. The
 * choose helper builds a cleartext HTTP/1.1 Address for example.com:80 whose selector answers with
 * the given list, then runs the supplier.
 */
package app.network.connection

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import javax.net.SocketFactory
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Test

class ProxySupplierTest {

    private val viaProxy = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080))
    private val direct = listOf(Proxy.NO_PROXY)

    private fun choose(selected: List<Proxy>?, explicit: Proxy? = null, url: String = "http://example.com/") =
        ProxySupplier(RouteFinder(Address("example.com", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), object : ProxySelector() {
                // The safe call keeps null as null, so the selector can answer with no list at
                // all, as the last case needs.
                override fun select(uri: URI?) = selected?.toMutableList()
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
            })), explicit, url.toHttpUrl()).invoke()

    @Test
    fun proxyChoiceFallsBackToDirect() {
        assertEquals(listOf(viaProxy), choose(listOf(viaProxy)))
        assertEquals(direct, choose(listOf(viaProxy), explicit = Proxy.NO_PROXY))
        // java.net.URI reports no host for a name containing an underscore; such a URL is expected
        // to go direct.
        assertEquals(direct, choose(listOf(viaProxy), url = "http://my_host/"))
        // An empty answer and a null answer both become the single NO_PROXY entry.
        assertEquals(direct, choose(emptyList()))
        assertEquals(direct, choose(null))
    }
}
