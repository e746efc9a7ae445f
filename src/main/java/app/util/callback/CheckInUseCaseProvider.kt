package app.util.callback

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData

/** Web check-in: the page to open for a booking, and the event that page sends back when travellers are checked in. */
interface CheckInUseCaseProvider {
    fun buildCheckInUrl(pnr: String, lastName: String): Pair<String, Map<String, String>>

    suspend fun handleWebCheckInEvent(
        event: String,
        onLoading: (Boolean) -> Unit,
        onTripsLoaded: (TripsData) -> Unit,
        onError: (String) -> Unit,
    )
}
