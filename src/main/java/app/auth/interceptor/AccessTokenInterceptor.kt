package app.auth.interceptor

import app.validation.OktaManager
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialsType

/**
 * Interceptor that adds the "Auth-Token" header with the access token.
 */
class AccessTokenInterceptor(
    oktaManager: OktaManager
) : BaseAuthInterceptor(oktaManager) {

    /**
     * The base class adds the "Bearer " prefix, so this header carries "Bearer <access token>".
     */
    override fun getHeaderName(): String = "Auth-Token"

    override fun getTokenType(): CredentialsType = CredentialsType.ACCESS_TOKEN
}
