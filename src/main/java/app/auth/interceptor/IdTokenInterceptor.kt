/*
 * Supplies BaseAuthInterceptor with the "idToken" header name and ID_TOKEN type, so intercept
 * sends "Bearer " plus the ID token.
 */
package app.auth.interceptor

import app.validation.OktaManager
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialsType

/**
 * Interceptor that adds the "idToken" header.
 */
class IdTokenInterceptor(
    oktaManager: OktaManager
) : BaseAuthInterceptor(oktaManager) {

    override fun getHeaderName(): String = "idToken"

    /**
     * Makes the base class's when pick credentials.idToken.
     */
    override fun getTokenType(): CredentialsType = CredentialsType.ID_TOKEN
}
