/*
 * Refreshes one booking by PNR and last name and sends the trip updates into the given collector,
 * converted to flight-status results.
 */
package renredor.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun getPnrBasedFlightStatus(
    useCase: RenreDorUseCase,
    pnr: String,
    lastName: String,
    distinctUntilChanged: FlowCollector<Resource<FlightStatusLegsQuadruple>>
) {
    val pnrBasedRequest = RefreshTripRequest(pnr, lastName)
    // collect suspends until the refresh flow completes, so this function returns only after its
    // last emission.
    useCase.myTripUseCaseProviderV2.get()
        .refreshTrip(pnrBasedRequest)
        .collect(PnrStatusEmitter(distinctUntilChanged, useCase))
}
