/*
 * Passes each trip-data result to the given handler. Then, only if notifyUser was true at
 * construction, it plays the turbulence_rumble sound using the view model's context.
 */
package app.mytrip.viewmodel

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

class CheckInTripDataCallback(
    private val onTripData: (TripsData) -> Unit,
    private val notifyUser: Boolean,
    private val viewModel: MyTripViewModel
) : (TripsData) -> Unit {
    override fun invoke(tripData: TripsData) {
        onTripData(tripData)
        // The handler has already run by this point, so the trip data is delivered whether or not
        // the sound plays.
        if (notifyUser) {
            AIUtils.notifyUserWithSound(viewModel.context, R.raw.turbulence_rumble)
        }
    }
}
