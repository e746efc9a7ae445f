/*
 * Turns the reply to a device registration request into a SessionResult for the owner's result
 * callback. A null reply gives UNEXPECTED_ERROR, status 200 or 201 gives Success carrying the
 * response, and any other status gives CREATE_DEVICE_REQUEST_FAILED.
 */
package assurance

import app.io.AppServiceLocator
import app.io.Response
import app.io.ResponseHandler

/**
 * Processes device registration request response.
 */
class DeviceCreateResponseHandler(
    @JvmField val owner: DeviceRegistrar
) : ResponseHandler {

    override fun onResponse(response: Response?) {
        val registrar = owner
        if (response == null) {
            registrar.resultCallback.call(
                SessionResult.Error(
                    MotionListener.UNEXPECTED_ERROR,
                ),
            )
        } else {
            val code = response.statusCode()
            // Only 200 and 201 count as success, so for example 204 or 404 are both reported as
            // CREATE_DEVICE_REQUEST_FAILED.
            if (code != 201 && code != 200) {
                response.errorBody()
                AppServiceLocator.Holder.INSTANCE.extensionResult
                registrar.resultCallback.call(
                    SessionResult.Error(
                        MotionListener.CREATE_DEVICE_REQUEST_FAILED,
                    ),
                )
            } else {
                AppServiceLocator.Holder.INSTANCE.extensionResult
                registrar.resultCallback.call(SessionResult.Success(response))
            }
            // The response is closed after the callback returns on both status branches, so a
            // Success receiver must read it during the call.
            response.close()
        }
    }
}
