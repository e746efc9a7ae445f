/*
 * Loads a booking's trip details and routes to the upcoming or past detail screen, depending on
 * whether the last bound's arrival is still in the future.
 */
package app.mytrip.viewmodel

import app.mytrip.interactor.MyTripCheckInRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.arrivalDateUtc as rescheduledArrivalDateUtc

internal suspend fun MyTripViewModel.fetchAndShowTripDetails(bookingRef: String) {
        try {
            showLoader()
            val tripsData = myTripUseCase.getTripData(bookingRef)
            val myTripData = tripsData?.let { myTripUseCase.getMyTripDetailData(it) }

            // A missing result or blank PNR returns without routing, and the finally block still
            // hides the loader.
            if (myTripData == null || myTripData.tripsData?.pnr.isNullOrBlank()) return

            val arrivalDate = myTripData.tripsData?.boundsList?.lastOrNull()?.rescheduledArrivalDateUtc
            val isUpcomingTrip = myTripUseCase.isArrivalInFuture(arrivalDate ?: "")
            val route = if (isUpcomingTrip) MyTripCheckInRoute.UPCOMING_TRIP_DETAIL else MyTripCheckInRoute.PAST_TRIP_DETAIL

            setMyTripRoute(route, myTripData)

        } finally {
            // Runs on normal completion, early return and exceptions alike, so the loader is
            // hidden on every exit path.
            hideLoader()
        }
    }
