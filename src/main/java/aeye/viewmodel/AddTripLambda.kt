/*
 * Packages one add-trip request with its callbacks, so it can be run later as a suspend call on
 * the view model's trip use case.
 */
package aeye.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

data class AddTripLambda(
    private val viewModel: AEyeViewModel,
    private val tripId: String,
    private val pnr: String,
    private val lastName: String,
    private val journeyDate: String,
    private val onSuccess: (TripsData) -> Unit,
    private val onError: (String) -> Unit
) {
    /**
     * Produces no result itself: the outcome reaches the caller only through onSuccess or onError.
     */
    suspend operator fun invoke()
    {
        // Call use case
        viewModel.myTripUseCase.addTrip(tripId, pnr, lastName, onSuccess, onError)
    }
}
