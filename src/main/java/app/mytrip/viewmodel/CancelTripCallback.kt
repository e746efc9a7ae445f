/*
 * Handles a Boolean response for one trip. A true response calls setLoadingState with false for
 * the trip's reference, which is empty when missing. A false response changes nothing.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal class CancelTripCallback(
    private val viewModel: MyTripViewModel,
    private val trip: TripsData
) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        if (response) {
            viewModel.setLoadingState(trip.myTripData?.reference.orEmpty(), false)
        }
    }
}
