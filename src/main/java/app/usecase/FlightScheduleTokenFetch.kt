/*
 * Gets a JWT token and then requests the flight schedule with it. fetch collects the token flow
 * into a nested collector. On a successful token, that collector builds a checksum from the access
 * token and the three route values. It then hands everything to the use case's schedule retrieval,
 * whose results reach the caller's collector. A token error is forwarded as a schedule error, and
 * every other token state is ignored.
 */
package app.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import kotlinx.coroutines.flow.FlowCollector

class FlightScheduleTokenFetch(
    private val origin: String,
    private val destination: String,
    private val departureDate: String,
    private val useCase: FlightScheduleUseCase
) {

    suspend fun fetch(collector: FlowCollector<Resource<FlightSchedules>>) {

        // These pairs are combined with the access token by encryptedSHA256Key. The same three
        // values are also passed separately to the schedule request.
        val keyValue = mapOf(
            "origin" to origin,
            "destination" to destination,
            "departureDate" to departureDate
        )
        // collect suspends until the token flow completes. Each schedule retrieval runs inside the
        // token collector's emit, so fetch returns only after those retrievals finish.
        useCase.appUseCaseProvider
            .getJWTToken()
            .collect(TokenCollector(keyValue, collector, useCase, origin, destination, departureDate))
    }

    private class TokenCollector(
        private val keyValue: Map<String, String>,
        private val collector: FlowCollector<Resource<FlightSchedules>>,
        private val useCase: FlightScheduleUseCase,
        private val origin: String,
        private val destination: String,
        private val departureDate: String
    ) : FlowCollector<Resource<TokenResponse>> {

        override suspend fun emit(tokenValue: Resource<TokenResponse>) {
            when (tokenValue.status) {
                Status.SUCCESS -> {
                    // A missing token becomes an empty string. If encryptedSHA256Key returns null,
                    // no request is made and nothing is emitted to the caller's collector.
                    AIUtils.encryptedSHA256Key(tokenValue.data?.accessToken.orEmpty(), keyValue)?.let { encodedChecksum ->
                        useCase.retrieveFlightSchedule(
                            collector,
                            origin,
                            destination,
                            departureDate,
                            tokenValue.data?.accessToken.orEmpty(),
                            encodedChecksum
                        )
                    }
                }

                Status.ERROR -> {
                    // The error message is kept, and the schedule data is null.
                    collector.emit(Resource.error(tokenValue.message.toString(), null))
                }

                else -> {
                }
            }
        }
    }
}
