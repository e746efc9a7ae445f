/*
 * Plugs the platform's X509TrustManagerExtensions into OkHttp's chain cleaning. The chain and
 * hostname go to checkServerTrusted, and its returned chain is passed back. Any rejection is
 * rethrown as SSLPeerUnverifiedException. Equality rests on the identity of the wrapped trust
 * manager.
 */
package network.ssl

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A chain cleaner that validates a certificate chain for a host through the platform's
 * X509TrustManagerExtensions and returns the trusted chain.
 */
class TrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val x509TrustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certs = (chain as List<X509Certificate>).toTypedArray()
        try {
            return x509TrustManagerExtensions.checkServerTrusted(certs, "RSA", hostname)
        } catch (e: CertificateException) {
            // The original CertificateException is kept as the cause.
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two cleaners wrapping the same trust manager instance are equal whatever their
        // extensions object.
        return other is TrustManagerChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        // Identity hash matches the identity comparison in equals.
        return System.identityHashCode(trustManager)
    }
}
