package app.network.connection

import http.ServerUrl
import java.net.Proxy
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects the proxies to try for [request].
 *
 * If an explicit proxy override is set, returns that; otherwise selects from the proxy selector,
 * falling back to [Proxy.NO_PROXY].
 */
class ProxySupplier(
    val connection: RouteFinder,
    val proxy: Proxy?,
    val request: ServerUrl
) : Function0<List<Proxy>> {

    override fun invoke(): List<Proxy> {
        // An explicit proxy always wins, even Proxy.NO_PROXY; the selector is then never
        // consulted.
        if (proxy != null) return listOf(proxy)
        val uri = request.toUri()
        // A URI without a host goes direct without asking the selector.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)
        val proxies = connection.address.proxySelector.select(uri)
        // A null or empty selector result also means a direct connection.
        return if (proxies == null || proxies.isEmpty()) immutableListOf(Proxy.NO_PROXY) else proxies.toImmutableList()
    }
}
