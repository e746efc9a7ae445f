/*
 * Works the same way as CancelTripCallback. Only a true response calls setLoadingState with false
 * for the trip's reference, which falls back to an empty string. A false response is ignored.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal class CancelTripConfirmationCallback(
    private val viewModel: MyTripViewModel,
    private val trip: TripsData
) : (Boolean) -> Unit {
    override fun invoke(response: Boolean) {
        if (response) {
            viewModel.setLoadingState(trip.myTripData?.reference.orEmpty(), false)
        }
    }
}
