package app.mytrip.interactor

import androidx.compose.runtime.State
import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * Lighter variant of TripDetailStatusHandler, with no weather, baggage, toast or cancellation.
 */
class TripStatusHandler(
    private val interactor: MyTripViewModel,
    private val tripState: State<MyTripState>,
) : (TripsData) -> Unit {

    override fun invoke(tripData: TripsData) {
        // Statuses are matched by their position in the status enum.
        when (tripData.status?.ordinal) {
            // The loader is hidden later by TripDetailCheckHandler, after the lists update.
            1 -> {
                interactor.updateUiTripLists(
                    tripsData = tripData,
                    onComplete = TripDetailCheckHandler(
                        interactor = interactor,
                        tripState = tripState,
                        tripData = tripData,
                    ),
                )
            }

            // Status 0, other values and null all just hide the loader.
            0 -> {
                interactor.hideLoader()
            }

            else -> {
                interactor.hideLoader()
            }
        }
    }
}
