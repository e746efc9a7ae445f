/*
 * Reports the outcome of a registration request, and on status 200 stores the token as the hash.
 */
package privavan

import app.io.AppServiceLocator
import app.io.ContactAlertConfirmAction
import app.io.ResponseHandler

// Response callback for device registration
class RegistrationResponseCallback(
    val registrar: DeviceRegistrar,
    val token: String?,
) : ResponseHandler {
    override fun onResponse(response: ContactAlertConfirmAction?) {
        if (response == null) {
            AppServiceLocator.appContext.logger
            registrar.sendRegistrationStatus(false)
            return
        }
        // Only 200 counts as success; any other code reports false and leaves the stored hash
        // unchanged.
        if (response.statusCode() == 200) {
            AppServiceLocator.appContext.logger
            registrar.sendRegistrationStatus(true)
            registrar.storeTokenHash(token)
        } else {
            response.statusCode()
            AppServiceLocator.appContext.logger
            registrar.sendRegistrationStatus(false)
        }
        // Reached only for a non-null response.
        response.close()
    }
}
