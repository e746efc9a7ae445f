package app.calmeno.location

import androidx.lifecycle.ViewModel
import app.flightstatus.domain.FlightStatusUseCase
import app.calmeno.domain.FlightTrackingUseCaseImpl
import app.repository.AppRepository
import com.solvotia.airindia.ui.features.calmeNo.presentation.state.CaltaRixUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Holds the tracking, status and polling jobs plus the tracker UI state for one screen.
 */
class CaltaRixViewModel(
    internal val flightTrackingUseCase: FlightTrackingUseCaseImpl,
    private val flightStatusUseCase: FlightStatusUseCase,
    private val appUseCaseProvider: AppRepository
) : ViewModel() {

    private var trackingJob: Job? = null
    private var statusJob: Job? = null
    private var intervalJob: Job? = null

    // Unified state holder
    private val _uiState = MutableStateFlow(CaltaRixUIState())
    /**
     * Exposed as the mutable flow itself, so outside code such as OnBackPressAction reads the
     * current value directly.
     */
    val uiStateFlow: MutableStateFlow<CaltaRixUIState> = _uiState

    private var lastFlightNumber: String? = null

    // Ticks every 5 seconds
    private val intervalFlow = flow {
        // Emits at once on collection, then every 5000 ms, and never completes; collection ends
        // only when its coroutine is cancelled.
        while (true) {
            emit(Unit)
            delay(5000L)
        }
    }
}
