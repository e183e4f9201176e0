// Stand-in for okhttp3.internal.connection.RouteSelector, whose address (and so its proxy selector)
// is private in OkHttp 4.12.
package app.network.connection

import okhttp3.Address

class RouteFinder(@JvmField val address: Address)
