package app.network.connection

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects the proxies to try for [url].
 *
 * If an explicit proxy override is set, returns that; otherwise selects from the proxy selector,
 * falling back to [Proxy.NO_PROXY].
 */
class ProxySupplier(
    val routeFinder: RouteFinder,
    val proxy: Proxy?,
    val url: HttpUrl
) : Function0<List<Proxy>> {

    override fun invoke(): List<Proxy> {
        // An explicit proxy always wins, even Proxy.NO_PROXY; the selector is then never
        // consulted.
        if (proxy != null) return listOf(proxy)
        val uri = url.toUri()
        // A URI without a host goes direct without asking the selector.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)
        val proxies = routeFinder.address.proxySelector.select(uri)
        // A null or empty selector result also means a direct connection.
        return if (proxies == null || proxies.isEmpty()) immutableListOf(Proxy.NO_PROXY) else proxies.toImmutableList()
    }
}
