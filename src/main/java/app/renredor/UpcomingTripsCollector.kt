/*
 * Copies each upcoming-trips result into the view model's UI state. It hides progress and replaces
 * the upcoming bounds, images, airport codes per bound and the bound departure date map.
 */
package app.renredor

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/*Upcoming Trips*/
class UpcomingTripsCollector(private val viewModel: RenreDorViewModel) :
    FlowCollector<UpcomingTripsQuadruple> {
    override suspend fun emit(value: UpcomingTripsQuadruple) {
        // Update UI based on the received response
        val flow = viewModel.mutableUiState
        // Fields of the state not listed in the copy keep their current values.
        flow.update {
            it.copy(
                showProgress = false,
                upcomingTrips = value.boundsLegsList,
                imageUrl = value.images,
                airportCodesOfBound = value.airportCodesOfBound,
                boundDepartureDateMap = value.boundDepartureDate
            )
        }
    }
}
