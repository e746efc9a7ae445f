/*
 * Replaces both trip lists in the UI state in one update. Upcoming trips are ordered by
 * TripCardFilter and past trips newest first, each copied into a fresh SnapshotStateList.
 */
package app.mytrip.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.util.TripCardFilter
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import kotlinx.coroutines.flow.update

internal suspend fun MyTripViewModel.updateMyTripState(
    upcomingTripsData: SnapshotStateList<MyTripCardData>?,
    pastTripData: SnapshotStateList<MyTripCardData>?
) {
    // The update lambda may be retried if the state changes concurrently, so it must stay free of
    // side effects.
    _uiState.update { currentState ->
        currentState.copy(
            upcomingData = SnapshotStateList<MyTripCardData>().apply {
                // A null upcoming list still produces an empty list.
                upcomingTripsData?.sortedWith(TripCardFilter<MyTripCardData>())?.let { addAll(it) }
            },
            pastData = pastTripData?.sortedWith(TripDateComparator())?.let {
                SnapshotStateList<MyTripCardData>().apply { addAll(it) }
            }
        )
    }
}
