package app.auth.interceptor

import app.validation.OktaManager
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialsType

/**
 * Interceptor that adds the "Authorization" header with the access token.
 */
class AuthorizationInterceptor(
    oktaManager: OktaManager
) : BaseAuthInterceptor(oktaManager) {

    /**
     * Same access token as AccessTokenInterceptor, sent under the standard Authorization header
     * name.
     */
    override fun getHeaderName(): String = "Authorization"

    override fun getTokenType(): CredentialsType = CredentialsType.ACCESS_TOKEN
}
