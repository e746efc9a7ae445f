/*
 * Supplies an ApiService each time it is invoked, pairing the manager's client with a
 * RequestPayload newly built from its context.
 */
package app.validation

import app.compat.ApiService
import app.compat.RequestPayload

class ControllerProvider(private val oktaManager: OktaManager) : () -> ApiService {
    override fun invoke(): ApiService {
        val payload = RequestPayload(oktaManager.context)
        // Reuses the manager's lazily created client
        return ApiService(oktaManager.apiClient.value, payload)
    }
}
