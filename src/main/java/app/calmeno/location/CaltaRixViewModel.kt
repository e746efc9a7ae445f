/*
 * Holds screen state in one state flow, three optional job slots, the last flight number, and a
 * cold ticker that emits and then waits the configured interval, without end.
 */
package app.calmeno.location

import androidx.lifecycle.ViewModel
import app.flightstatus.FlightStatusUseCase
import app.calmeno.domain.FlightTrackingUseCaseImpl
import app.airindia.repository.AirIndiaRepository as AppRepository
import com.solvotia.airindia.ui.features.calmeNo.core.helpers.CalmeNoConstants
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class CaltaRixViewModel(
    internal val flightTrackingUseCase: FlightTrackingUseCaseImpl,
    internal val flightStatusUseCase: FlightStatusUseCase,
    internal val appUseCaseProvider: AppRepository
) : ViewModel() {

    internal var trackingJob: Job? = null
    internal var statusJob: Job? = null
    internal var intervalJob: Job? = null

    // Unified state holder
    private val _uiState = MutableStateFlow(CaltaRixUIState())
    /**
     * This property and uiState return the same flow object, so a write through either is seen by
     * every collector.
     */
    val uiStateFlow: MutableStateFlow<CaltaRixUIState> = _uiState
    internal val uiState get() = _uiState

    internal var lastFlightNumber: String? = null

    // Ticks every 5 seconds
    internal val intervalFlow = flow {
        // Emits before the first delay, so a collector gets a tick at once; the loop ends only
        // when the collecting coroutine is cancelled.
        while (true) {
            emit(Unit)
            delay(CalmeNoConstants.FLIGHT_TRACKING_API_CHECK_INTERVAL)
        }
    }
}
