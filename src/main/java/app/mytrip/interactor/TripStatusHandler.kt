package app.mytrip.interactor

import androidx.compose.runtime.State
import app.mytrip.viewmodel.MyTripViewModel
import app.util.TripStatus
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
        // A found trip (active or success) updates the lists; a cancelled one only hides the loader.
        when (tripData.status) {
            // The loader is hidden later by TripDetailCheckHandler, after the lists update.
            TripStatus.ACTIVE, TripStatus.SUCCESS -> {
                interactor.updateUiTripLists(
                    tripsData = tripData,
                    onComplete = TripDetailCheckHandler(
                        interactor = interactor,
                        tripState = tripState,
                        tripData = tripData,
                    ),
                )
            }

            // Cancelled, other values and null all just hide the loader.
            TripStatus.CANCELLED -> {
                interactor.hideLoader()
            }

            else -> {
                interactor.hideLoader()
            }
        }
    }
}
