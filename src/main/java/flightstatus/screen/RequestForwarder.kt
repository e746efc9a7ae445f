/*
 * Wraps a fetch callback as a function object that passes each request through unchanged.
 */
package flightstatus.screen

import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest

class RequestForwarder(
    private val fetchRequest: (FlightStatusRequest) -> Unit
) : (FlightStatusRequest) -> Unit {
    override fun invoke(request: FlightStatusRequest) {
        fetchRequest(request)
    }
}
