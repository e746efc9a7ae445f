package app.validation

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult

/**
 * The app's sign-in session: the sign-in service account, the stored credentials, passwordless
 * sign-in and sign-out. The service domain is read from the "airline.auth.domain" setting.
 */
class OktaManager(val context: Context) {

    val account: Auth0 = Auth0(
        System.getProperty("airline.auth.clientId") ?: "airline-mobile",
        System.getProperty("airline.auth.domain") ?: "login.airline.example"
    )
    val scope = "openid profile email offline_access"
    val audience = "https://api-loyalty.carrier.example/"
    val redirectUri = "prod://${account.getDomainUrl().removePrefix("https://").removePrefix("http://").trimEnd('/')}/android/${context.packageName}/callback"

    val apiClient: Lazy<AuthenticationAPIClient> = lazy { AuthenticationAPIClient(account) }

    private val credentialsManager by lazy {
        CredentialsManager(apiClient.value, SharedPreferencesStorage(context))
    }

    fun saveCredentials(credentials: Credentials) = credentialsManager.saveCredentials(credentials)

    fun clearCredentials() = credentialsManager.clearCredentials()

    /**
     * Returns the stored credentials, renewed with the refresh token when they have expired.
     */
    suspend fun getCredentials(): CredentialResult {
        if (!credentialsManager.hasValidCredentials()) return CredentialResult.RefreshTokenDeleted()
        return try {
            CredentialResult.Success(credentialsManager.awaitCredentials())
        } catch (e: CredentialsManagerException) {
            val cause = e.cause as? AuthenticationException
            when {
                cause == null -> CredentialResult.UnknownError()
                cause.isNetworkError -> CredentialResult.NetworkError()
                cause.isRefreshTokenDeleted -> CredentialResult.RefreshTokenDeleted()
                cause.isInvalidRefreshToken -> CredentialResult.RefreshTokenExpired()
                else -> CredentialResult.UnknownError()
            }
        }
    }

    /**
     * Sends a one-time code by SMS to the number (country code and number, with or without its "+").
     */
    fun startSmsPasswordless(
        phoneNumber: String,
        onSuccess: () -> Unit,
        onError: (AuthenticationException) -> Unit
    ) {
        apiClient.value.passwordlessWithSMS("+${phoneNumber.removePrefix("+")}", com.auth0.android.authentication.PasswordlessType.CODE)
            .start(object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) = onSuccess()
                override fun onFailure(error: AuthenticationException) = onError(error)
            })
    }

    /**
     * Sends a one-time code by e-mail to the address.
     */
    fun startEmailPasswordless(
        email: String,
        onSuccess: () -> Unit,
        onError: (AuthenticationException) -> Unit
    ) {
        apiClient.value.passwordlessWithEmail(email, com.auth0.android.authentication.PasswordlessType.CODE)
            .start(object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) = onSuccess()
                override fun onFailure(error: AuthenticationException) = onError(error)
            })
    }

    /**
     * Signs in with the one-time code sent to the e-mail address (when given) or else to the
     * phone number (country code and number, no "+"); the credentials are stored before
     * onSuccess runs.
     */
    fun loginWithOtp(
        email: String?,
        phoneNumber: String?,
        otp: String,
        onSuccess: (Credentials) -> Unit,
        onError: (AuthenticationException) -> Unit
    ) {
        val request = if (!email.isNullOrEmpty()) apiClient.value.loginWithEmail(email, otp)
        else apiClient.value.loginWithPhoneNumber("+$phoneNumber", otp)
        request.setScope(scope).setAudience(audience)
            .start(object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    saveCredentials(result)
                    onSuccess(result)
                }
                override fun onFailure(error: AuthenticationException) = onError(error)
            })
    }

    /**
     * Ends the browser session; stored credentials are left to the callbacks.
     */
    fun logout(context: Context, onSuccess: () -> Unit, onFailure: (AuthenticationException) -> Unit) {
        WebAuthProvider.logout(account)
            .withScheme("prod")
            .start(context, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) = onSuccess()
                override fun onFailure(error: AuthenticationException) = onFailure(error)
            })
    }
}
