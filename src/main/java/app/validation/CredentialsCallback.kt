package app.validation

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/**
 * Result of the browser sign-in: stores the credentials in the session before reporting success.
 */
class CredentialsCallback(
    private val onFailure: (AuthenticationException) -> Unit,
    private val oktaManager: OktaManager,
    private val onSuccess: () -> Unit,
) : Callback<Credentials, AuthenticationException> {
    override fun onSuccess(result: Credentials) {
        oktaManager.saveCredentials(result)
        onSuccess()
    }

    override fun onFailure(error: AuthenticationException) = onFailure.invoke(error)
}
