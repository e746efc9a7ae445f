/*
 * Flags loading, waits half a second, then hands the trip's reference and last name to the refresh
 * callback before clearing the flag.
 */
package app.mytrip.interactor

import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import kotlinx.coroutines.delay

/**
 * Coroutine function to handle refresh logic
 */
class RefreshTripCoroutine(
    private val onRefreshed: (Pair<String, String>) -> Unit,
    private val tripData: MyTripDetailData,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        loadingState.value = true
        delay(500)
        // Without myTripData both values are empty strings.
        onRefreshed(
            Pair(
                tripData.tripsData.myTripData?.reference.orEmpty(),
                tripData.tripsData.myTripData?.lastName.orEmpty()
            )
        )
        // The flag is cleared only after the callback returns.
        loadingState.value = false
    }
}
