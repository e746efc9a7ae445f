/*
 * Loads detail data for one trip through the use case, shows it on the past trip detail route,
 * then refreshes baggage tracker data.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * Coroutine function to load past trip asynchronously
 */
class LoadPastTripCoroutine(
    private val interactor: MyTripViewModel,
    private val tripsData: TripsData
) {
    suspend operator fun invoke() {
        interactor.setMyTripRoute(
            MyTripCheckInRoute.PAST_TRIP_DETAIL,
            interactor.myTripUseCase.getMyTripDetailData(tripsData)
        )
        // Runs only after the route is set.
        interactor.updateBaggageTrackerData()
    }
}
