/*
 * Refreshes one trip from its pnr and last name: it sets loading for that pnr, then collects the
 * use case's result flow through TripDataFilterCollector. A failed result, or one without data,
 * clears loading at once. A cancelled trip with a pnr goes through cancelTrip, and anything else
 * updates the trip lists, each clearing loading in its callback.
 */
package app.mytrip.viewmodel

import app.util.TripStatus
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal class RefreshTripDataCoroutine(
    private val viewModel: MyTripViewModel,
    private val pnr: String,
    private val lastName: String
){
    suspend fun run() {
        viewModel.setLoadingState(pnr, true)
        val myTrips = listOf(pnr to lastName)

        viewModel.myTripUseCase.observeTripsByPnrLastName(myTrips).collect(
            TripDataFilterCollector<Resource<TripsData>> { resource ->
                if (resource.status != Status.SUCCESS || resource.data == null) {
                    // Loading is keyed by the constructor pnr here and below, not by the pnr in
                    // the returned data.
                    viewModel.setLoadingState(pnr, false)
                    return@TripDataFilterCollector
                }
                val tripData = resource.data
                if (tripData.status == TripStatus.CANCELLED && tripData.pnr != null) {
                    viewModel.cancelTrip(tripData, false) {
                        viewModel.setLoadingState(pnr, false)
                    }
                } else {
                    viewModel.updateUiTripLists(tripData) {
                        viewModel.setLoadingState(pnr, false)
                    }
                }
            }
        )
    }
}
