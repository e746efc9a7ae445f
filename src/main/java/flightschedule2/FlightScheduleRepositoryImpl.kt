package flightschedule2

import app.auth.TokenFactory
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import kotlinx.coroutines.flow.Flow

/**
 * The flight-schedule source that FlightScheduleUseCase reaches through TokenFactory: the five
 * strings are origin, destination, departure date, signature and bearer token, in that order.
 */
class FlightScheduleRepositoryImpl(
    private val flightScheduleApi: FlightScheduleApi
) : TokenFactory {
    override fun create(
        adRequest: String,
        providerKind: String,
        securityPlatform: String,
        asdkProperties: String,
        provider_code: String
    ): Flow<Resource<FlightSchedules>> = networkBoundResource {
        flightScheduleApi.getFlightSchedules(adRequest, providerKind, securityPlatform, asdkProperties, provider_code)
    }
}
