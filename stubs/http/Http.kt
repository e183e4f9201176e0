// Stand-ins for what the app.network.connection suppliers read from OkHttp 4.12 where OkHttp keeps
// it internal: ServerUrl is okhttp3.HttpUrl, ServerAddress is okhttp3.Address, and CertificatePolicy
// holds the chain cleaner that okhttp3.CertificatePinner keeps internal.
package http

import okhttp3.internal.tls.CertificateChainCleaner

typealias ServerUrl = okhttp3.HttpUrl

typealias ServerAddress = okhttp3.Address

class CertificatePolicy(@JvmField val chainCleaner: CertificateChainCleaner?)
