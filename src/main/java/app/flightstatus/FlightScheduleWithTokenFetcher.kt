/*
 * Starts a schedule fetch for one route and date by first requesting a JWT and handing each token
 * emission to TokenFlowCollector.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import kotlinx.coroutines.flow.FlowCollector

class FlightScheduleWithTokenFetcher(
    val origin: String,
    val destination: String,
    val departureDate: String,
    val useCase: FlightStatusUseCaseImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Pair<List<Data>, List<Data>>>>) {
        // These are the values hashed with the token to form the payload.
        val params = mapOf(
            "origin" to origin,
            "destination" to destination,
            "departureDate" to departureDate
        )
        // Suspends until the token flow ends, because schedule results reach the caller's
        // collector from inside this collect.
        useCase.appUseCaseProvider.getJWTToken()
            .collect(TokenFlowCollector(params, collector, useCase, origin, destination, departureDate))
    }
}
