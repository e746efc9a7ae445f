/*
 * Sorts trips into upcoming and past card lists. For each trip, an arrival date string is taken
 * from its bounds via B_2.O and tested with isUpcoming. The trip's card data is then appended to
 * the matching list.
 */
package app.mytrip.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import of.B_2

class UpcomingAndPastTripsSplitter(
    private val tripsList: List<TripsData>,
    private val upcomingTrips: SnapshotStateList<MyTripCardData>,
    private val pastTrips: SnapshotStateList<MyTripCardData>,
    private val viewModel: MyTripViewModel
) {
    suspend fun split(): Pair<SnapshotStateList<MyTripCardData>, SnapshotStateList<MyTripCardData>> {
        // The caller's lists are filled in place, so the returned pair holds those same list
        // objects and keeps any items already in them.
        val upcoming = upcomingTrips
        val past = pastTrips
        tripsList.forEach { tripData ->
            val arrivalDateUtc = tripData.boundsList?.let { B_2.O(it) }?.getArrivalDateUtc() ?: ""
            if (viewModel.myTripUseCase.isUpcoming(arrivalDateUtc)) {
                // A trip whose getTripCardData returns null is left out of both lists.
                viewModel.myTripUseCase.getTripCardData(tripData)?.let { upcoming.add(it) }
            } else {
                viewModel.myTripUseCase.getTripCardData(tripData)?.let { past.add(it) }
            }
        }
        return Pair(upcoming, past)
    }
}
