/*
 * Resolves a trip, given directly or looked up by id, into detail data, writes it to the view
 * model's UI state, then routes to the my-trip screen with the same data.
 */
package aeye.viewmodel

import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.update

data class ConvertTripDetailLambda(
    private val trip: TripsData?,
    private val tripId: String?,
    private val viewModel: AEyeViewModel
) {
    suspend operator fun invoke() {
        // Convert trip to detail data
        val tripToConvert = trip ?: tripId?.let { viewModel.myTripUseCaseProvider.getTripData(it) }
        val tripDetailData = tripToConvert?.let { viewModel.myTripUseCaseProvider.getMyTripDetailData(it) }

        // Update state with trip detail data
        viewModel.uiState.update {
            // A null result is still written, replacing any earlier detail data, before setRoute
            // receives it.
            it.copy(
                myTripDetailData = tripDetailData
            )
        }

        // Set route to MyTrips with trip detail data
        viewModel.setRoute(
            AEyeExternalRoute.MY_TRIP,
            tripDetailData
        )
    }
}
