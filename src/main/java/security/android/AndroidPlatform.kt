/*
 * An OkHttp Platform subclass for Android. At construction it builds a list of socket providers
 * and keeps only those whose b() returns true. For a given socket, the first provider whose a()
 * accepts it handles both the socket setup call and f. Cleartext permission is answered by
 * Android's NetworkSecurityPolicy. The certificate chain cleaner is built with
 * X509TrustManagerExtensions when they accept the trust manager.
 */
package security.android

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.Protocol as A_2
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform as h_2
import network.ssl.a_2
import network.ssl.b_2
import network.ssl.f_2
import network.ssl.g_2
import network.ssl.i_2
import network.ssl.j_2
import okhttp3.internal.tls.CertificateChainCleaner as c_2

class AndroidPlatform : h_2() {
    /**
     * a_2 is listed only when tlsSupported holds; listOfNotNull drops the null otherwise.
     */
    private val socketProviders = listOfNotNull(
        if (tlsSupported) a_2() else null,
        j_2(f_2.f),
        j_2(i_2.a),
        j_2(g_2.a),
    ).filter { it.b() }

    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<A_2>,
    ) {
        // If no provider accepts the socket, nothing is configured.
        socketProviders.find { it.a(sslSocket) }?.d(sslSocket, hostname, protocols)
    }

    override fun f(sslSocket: SSLSocket): String? {
        // Returns null when no provider accepts the socket.
        return socketProviders.find { it.a(sslSocket) }?.c(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun h(hostname: String) = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun b(trustManager: X509TrustManager): c_2 {
        try {
            // Trust managers the extensions reject fall back to the default cleaner.
            val extensions = X509TrustManagerExtensions(trustManager)
            return b_2(trustManager, extensions)
        } catch (e: IllegalArgumentException) {
        }
        return super.b(trustManager)
    }

    companion object {
        /**
         * True only on a Dalvik VM running API level Q or later; evaluated once.
         */
        private val tlsSupported =
            "Dalvik" == System.getProperty("java.vm.name") &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
