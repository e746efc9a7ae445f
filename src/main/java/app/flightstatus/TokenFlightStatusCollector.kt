/*
 * Turns a token result into a flight-status fetch whose results go to the given downstream
 * collector. A successful token is signed together with the request through AIUtils, and the fetch
 * receives both. Token errors and loading states are mapped to flight-list resources with no data,
 * so the downstream sees a single status stream.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import kotlinx.coroutines.flow.FlowCollector

class TokenFlightStatusCollector(

    private val request: FlightStatusRequest,

    private val collector: FlowCollector<Resource<List<Flight>>>,

    private val useCase: FlightStatusUseCaseImpl

) : FlowCollector<Resource<TokenResponse>> {

    override suspend fun emit(value: Resource<TokenResponse>) {

        when (value.status) {

            Status.SUCCESS -> {

                val token = value.data?.accessToken ?: ""

                val sign = AIUtils.encryptedSHA256Key(
                    token = token,
                    flightStatusRequest = request
                )

                // When signing yields null, no fetch runs and nothing is emitted downstream for
                // this token.
                if (sign != null) {

                    useCase.fetchFlightStatus(
                        collector,
                        request,
                        token,
                        sign
                    )
                }
            }

            Status.ERROR -> {
                // The message goes through toString, so a null message reaches the downstream as
                // the text "null".
                collector.emit(Resource.error(value.message.toString(), null))
            }

            Status.LOADING -> {
                collector.emit(Resource.loading(null))
            }

            else -> {

            }
        }
    }
}
