/*
 * Starts a web check-in for one PNR by calling handleWebCheckInEvent on the view model's
 * checkInUseCaseProvider. The success, trip-data and error handlers are each wrapped in a callback
 * object. The trip-data wrapper also gets notifyUser and the view model, so it can play a sound
 * once data arrives.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

class CheckInEventCoroutine(
    private val viewModel: MyTripViewModel,
    private val pnr: String,
    private val onSuccess: (Boolean) -> Unit,
    private val onTripData: (TripsData) -> Unit,
    private val notifyUser: Boolean,
    private val onError: (String) -> Unit
) {
    /**
     * This is a suspend function, so it has to be called from a coroutine or from another suspend
     * function.
     */
    suspend fun run() {
        // All three callbacks are handed to one handleWebCheckInEvent call.
        viewModel.checkInUseCaseProvider.handleWebCheckInEvent(
            pnr,
            CheckInBooleanCallback(onSuccess),
            CheckInTripDataCallback(onTripData, notifyUser, viewModel),
            CheckInErrorCallback(onError)
        )
    }
}
