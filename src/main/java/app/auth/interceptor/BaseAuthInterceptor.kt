package app.auth.interceptor

import app.validation.OktaManager
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialsType
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Base interceptor for adding headers to requests based on Okta credentials.
 * This is the template method pattern implementation.
 */
abstract class BaseAuthInterceptor(
    val oktaManager: OktaManager
) : Interceptor {

    /**
     * The name of the header to add (e.g., "Authorization", "idToken")
     */
    abstract fun getHeaderName(): String

    /**
     * The type of credential to retrieve from Okta
     */
    abstract fun getTokenType(): CredentialsType

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // Holding the lock during the fetch makes concurrent requests through this interceptor
        // take credentials one at a time. runBlocking keeps the OkHttp calling thread blocked
        // until getCredentials returns.
        synchronized(this) {
            val authResult = runBlocking {
                oktaManager.getCredentials()
            }

            // Deleted or expired refresh tokens still use whatever credentials come back. A null
            // credential or token yields the value "Bearer " with nothing after it.
            val tokenValue = when (authResult) {
                is CredentialResult.Success,
                is CredentialResult.RefreshTokenDeleted,
                is CredentialResult.RefreshTokenExpired -> {
                    // Extract the specific token type we need
                    authResult.credentials?.let { credentials ->
                        when (getTokenType()) {
                            CredentialsType.ACCESS_TOKEN ->
                                credentials.accessToken

                            CredentialsType.ID_TOKEN ->
                                credentials.idToken
                        }
                    }
                }

                is CredentialResult.NetworkError,
                is CredentialResult.UnknownError -> {
                    // Cancel the call on errors
                    chain.call().cancel()
                    // Throwing here means chain.proceed is never reached, so the request is not
                    // sent on network or unknown errors.
                    throw IOException("Cancelled")
                }

            }

            // Add the header with token or empty string
            request.addHeader(getHeaderName(), "Bearer ${tokenValue ?: ""}")
        }

        // Proceeding outside the lock keeps one slow network call from holding back other
        // requests' header setup.
        return chain.proceed(request.build())
    }
}
