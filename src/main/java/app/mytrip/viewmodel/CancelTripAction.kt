/*
 * When invoked, calls setLoadingState with false for this trip's booking reference, or an empty
 * string when the reference is missing.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

internal class CancelTripAction(
    private val viewModel: MyTripViewModel,
    private val trip: TripsData
) : () -> Unit {
    override fun invoke() {
        viewModel.setLoadingState(trip.myTripData?.reference.orEmpty(), false)
    }
}
