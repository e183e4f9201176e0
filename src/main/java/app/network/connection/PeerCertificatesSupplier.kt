package app.network.connection

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/** Supplies the peer certificates of the connection's handshake as X.509 certificates. */
class PeerCertificatesSupplier(val connection: RealConnection) : Function0<List<X509Certificate>> {

    override fun invoke(): List<X509Certificate> {
        // Throws if the connection has no handshake, or if any peer certificate is not X.509.
        return connection.handshake()!!.peerCertificates.map { it as X509Certificate }
    }
}
