// Stand-in for what the app.network.connection suppliers read from OkHttp 4.12 where OkHttp keeps it
// internal: CertificatePolicy holds the chain cleaner that okhttp3.CertificatePinner keeps internal.
package http

import okhttp3.internal.tls.CertificateChainCleaner

class CertificatePolicy(@JvmField val chainCleaner: CertificateChainCleaner?)
