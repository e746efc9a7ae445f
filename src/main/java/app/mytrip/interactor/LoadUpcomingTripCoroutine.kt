/*
 * Loads detail data for one trip and shows it on the upcoming trip detail route; unlike the past
 * trip loader, it does not refresh baggage data.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/**
 * Coroutine function to load upcoming trip asynchronously
 */
class LoadUpcomingTripCoroutine(
    private val interactor: MyTripViewModel,
    private val tripsData: TripsData
) {
    suspend operator fun invoke() {
        interactor.setMyTripRoute(
            MyTripCheckInRoute.UPCOMING_TRIP_DETAIL,
            interactor.myTripUseCase.getMyTripDetailData(tripsData)
        )
    }
}
