package app.mytrip.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList as CardDataResult
import app.util.TripCardFilter
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import kotlinx.coroutines.flow.update

internal suspend fun MyTripViewModel.updateMyTripState(
    upcomingTripsData: CardDataResult<MyTripCardData>?,
    pastTripData: CardDataResult<MyTripCardData>?
) {
    _uiState.update { currentState ->
        currentState.copy(
            upcomingData = CardDataResult<MyTripCardData>().apply {
                // A null input still yields an empty upcoming list, so this field is never null.
                upcomingTripsData?.sortedWith(TripCardFilter<MyTripCardData>())?.let { addAll(it) }
            },
            pastData = pastTripData?.sortedWith(TripDateComparator())?.let {
                CardDataResult<MyTripCardData>().apply { addAll(it) }
            }
        )
    }
}
