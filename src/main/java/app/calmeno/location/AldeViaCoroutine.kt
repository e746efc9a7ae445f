/*
 * On each tick of intervalFlow, shifts the date read from lastFlightNumber by 15 minutes and
 * refreshes the stored tracking data only when the shifted time is earlier than the current UTC
 * time.
 */
package app.calmeno.location

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest

class AldeViaCoroutine(
    private val viewModel: CaltaRixViewModel,
    private val request: CaltaRixRequest
) {

    suspend fun run() {
        viewModel.intervalFlow.collect {
            var arrivalDateLocal = viewModel.lastFlightNumber
            // A null or empty lastFlightNumber is replaced with an empty string before it is
            // shifted.
            if (viewModel.lastFlightNumber.isNullOrEmpty()) {
                arrivalDateLocal = ""
            }

            val shiftedByFifteenMinutes = DateUtils.subtractOrAddMinutesFromDate(
                arrivalDateLocal.orEmpty(),
                15,
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
            val currentDateTime = DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'", true)

            // This is a plain string comparison. It follows time order only because both sides use
            // the same fixed-width pattern.
            if (shiftedByFifteenMinutes<currentDateTime)
                // A missing flightId or flightType is sent as an empty string.
                viewModel.flightTrackingUseCase.fetchRemoteDataAndStore(
                    request,
                    viewModel.uiState.value.caltaRixUIData?.flightId ?: "",
                    viewModel.uiState.value.caltaRixUIData?.flightType ?: ""
                )
        }
    }
}
