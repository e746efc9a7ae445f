/*
 * Reacts to each state of a token request. On success it hashes the access token with the route
 * parameters and starts the schedule fetch, which emits into the same downstream collector. Errors
 * and loading states are relayed with no data.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import kotlinx.coroutines.flow.FlowCollector

class TokenFlowCollector(
    val params: Map<String, String>,
    val collector: FlowCollector<Resource<Pair<List<Data>, List<Data>>>>,
    val useCase: FlightStatusUseCaseImpl,
    val origin: String,
    val destination: String,
    val departureDate: String
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value.status) {
            Status.SUCCESS -> {
                val tokenResponse = value.data as TokenResponse?
                val token = tokenResponse?.accessToken ?: ""
                val encryptedPayload = AIUtils.encryptedSHA256Key(token, params)
                // When hashing yields null no fetch starts and nothing is emitted, so the
                // downstream collector gets no result for this token.
                encryptedPayload?.let {
                    useCase.fetchFlightSchedules(
                        collector,
                        origin,
                        destination,
                        departureDate,
                        token,
                        encryptedPayload
                    )
                }
            }
            // The message is stringified, so a null message arrives as the text "null".
            Status.ERROR -> collector.emit(Resource.error(value.message.toString(), null))
            Status.LOADING -> collector.emit(Resource.loading(null))
        }
    }
}
