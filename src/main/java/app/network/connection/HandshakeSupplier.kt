package app.network.connection

import http.CertificatePolicy
import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.Handshake

/** Supplies the cleaned peer certificate chain of [handshake] for the host of [address]. */
class HandshakeSupplier(
    val certificatePolicy: CertificatePolicy,
    val handshake: Handshake,
    val address: Address
) : Function0<List<Certificate>> {

    override fun invoke(): List<Certificate> {
        // Throws if the policy has no chain cleaner; the host comes from the server address's URL.
        return certificatePolicy.chainCleaner!!.clean(handshake.peerCertificates, address.url.host)
    }
}
