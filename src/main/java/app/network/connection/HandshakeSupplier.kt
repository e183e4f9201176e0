package app.network.connection

import http.CertificatePolicy
import http.ServerAddress
import java.security.cert.Certificate
import okhttp3.Handshake

/** Supplies the cleaned peer certificate chain of [handshake] for the host of [pinner]. */
class HandshakeSupplier(
    val exchange: CertificatePolicy,
    val handshake: Handshake,
    val pinner: ServerAddress
) : Function0<List<Certificate>> {

    override fun invoke(): List<Certificate> {
        // Throws if the policy has no chain cleaner; the host comes from the server address's URL.
        return exchange.chainCleaner!!.clean(handshake.peerCertificates, pinner.url.host)
    }
}
