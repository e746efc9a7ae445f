/*
 * Supplies a new ApiClient built from the manager's account on every call.
 */
package app.validation

import app.api.ApiClient

class RepositoryProvider(private val oktaManager: OktaManager) : () -> ApiClient {
    override fun invoke(): ApiClient {
        return ApiClient(oktaManager.account)
    }
}
