/*
 * Links the schedule request to partner-logo enrichment. retrieveFlightSchedule sends results
 * through FlightScheduleCollector, which calls back into attachCodeShareLogos for usable
 * schedules. That method gathers carrier codes other than "AI" from every flight and asks for
 * their code-share records in one OR query. PartnerLogoCollector then writes logo paths into the
 * same schedule object that is returned.
 */
package app.usecase

import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import app.auth.TokenFactory
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeSharingRequest
import com.solvotia.airindia.ui.core.data.models.codeshare.Expression
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import kotlinx.coroutines.flow.FlowCollector

class FlightScheduleUseCase(
    private val flightScheduleRepository: TokenFactory,
    val appUseCaseProvider: AppUseCaseProvider
) {

    suspend fun attachCodeShareLogos(
        flightSchedules: FlightSchedules
    ): FlightSchedules {
        val codeshares = flightSchedules.data?.flatMap {
            it?.flights.orEmpty()
        }.orEmpty().mapNotNull {
            // The operator code takes precedence. With operator "AI" and carrier "XY", the result
            // is "AI", so no expression is added for "XY".
            val codeShare = it?.airCraftOperatorCode ?: it?.carrierCode
            if(codeShare != null && codeShare != "AI") {
                Expression(value = codeShare)
            } else {
                null
            }

        }.toSet().toList()

        // When every flight is an "AI" flight, no lookup is made and the schedule is returned
        // unchanged.
        if (codeshares.isNotEmpty()) {
            appUseCaseProvider
                .fetchCodeShares(
                    CodeSharingRequest(
                        expressions = codeshares,
                        logOp = "OR"
                    )
                )?.collect(PartnerLogoCollector(flightSchedules))
        }
        // This is the same instance passed in, possibly changed in place by PartnerLogoCollector.
        return flightSchedules
    }

    suspend fun retrieveFlightSchedule(
        collector: FlowCollector<Resource<FlightSchedules>>,
        origin: String,
        destination: String,
        departureDate: String,
        access_token: String,
        encodedChecksum: String
    ) {
        // The access token is sent with the "Bearer " prefix, and the checksum comes from the
        // token fetch.
        flightScheduleRepository.create(
            origin,
            destination,
            departureDate,
            encodedChecksum,
            "Bearer $access_token"
        ).collect(FlightScheduleCollector(collector, this) as FlowCollector<Any?>)
    }
}
