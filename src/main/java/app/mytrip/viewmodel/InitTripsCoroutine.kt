/*
 * Loads the trip screen's data. It splits trips into upcoming and past, then launches a
 * main-thread UI state update with both lists. Depending on what configureAPISync returns for the
 * last personalisation update time, it then either fetches personalised trip data or refreshes
 * both personalised trips and my trips.
 */
package app.mytrip.viewmodel

import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.ui.core.helper.AIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitTripsCoroutine(
    private val viewModel: MyTripViewModel
) {
    suspend fun run() {
        val tripsPair = viewModel.splitUpcomingAndPastTrips()
        // This launch is not awaited, so the sync check below runs without waiting for the state
        // update to finish.
        viewModel.viewModelScope.launch(
            Dispatchers.Main,
            block = UpdateMyTripStateCoroutine(viewModel, tripsPair.first, tripsPair.second)
        )
        val validSelectedTrip = AIUtils.configureAPISync(
            viewModel.aiDataStore.lastUpdatedTimeForTripPersonalisation,
            24
        )
        // If the check is true, GetPersonalizedTripDataSuspend is launched on viewModelScope with
        // no dispatcher given. Otherwise personalised trips are refreshed first and my trips
        // after.
        if (validSelectedTrip) {
            viewModel.viewModelScope.launch(
                block = GetPersonalizedTripDataSuspend(viewModel)
            )
        } else {
            viewModel.refreshPersonalizedTrips()
            viewModel.refreshMyTrips()
        }
    }
}
