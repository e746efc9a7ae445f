/*
 * Builds a cold flow of flight-list resources. Each collection fetches a JWT token and hands this
 * flow's own collector to TokenFlightStatusCollector, so token states and flight results are both
 * emitted from this flow.
 */
package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.solvotia.airindia.ui.core.data.remote.Resource

internal fun FlightStatusUseCaseImpl.tokenFlightStatusCoroutine(

    request: FlightStatusRequest

): Flow<Resource<List<Flight>>> = flow {
    appUseCaseProvider.getJWTToken()
        .collect(
            TokenFlightStatusCollector(
                request,
                this,
                useCase = this@tokenFlightStatusCoroutine
            )
        )
}
