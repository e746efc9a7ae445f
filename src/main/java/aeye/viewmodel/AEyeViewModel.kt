/*
 * Holds the AEye scanner screen's state in one MutableStateFlow of AEyeState and changes it as the
 * user acts once barcodeExtractedDetails has been filled in. Methods take the PNR, last name and
 * flight number from that field, ask the trip and check-in use cases for data in viewModelScope,
 * and copy the results back into the state. Navigation does not happen here: setRoute stores a
 * route and its payload in the state for the screen to act on. Loader and error fields are set and
 * cleared around each lookup.
 */
package aeye.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syrirex.interactor.AEyeExternalRoute
import app.datastore.PreferenceStore
import app.flightstatus.FlightStatusUseCase
import mytrip.MyTripUseCaseProvider
import app.util.callback.CheckInUseCaseProvider
import app.util.showToast
import app.util.TripStatus
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.aeye.core.models.LegSpecificDates
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AEyeViewModel constructor(
    internal val aiDataStore: PreferenceStore,
    internal val myTripUseCaseProvider: MyTripUseCaseProvider,
    internal val flightStatusUseCaseProvider: FlightStatusUseCase,
    internal val baggageTrackerUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    internal val checkInUseCaseProvider: CheckInUseCaseProvider,
    internal val applicationContext: Context
) : ViewModel() {

    private val _state = MutableStateFlow(AEyeState())
    /**
     * Exposes the same MutableStateFlow object as _state, not a read-only view, so anyone holding
     * it can read every update and also write it.
     */
    val uiState = _state

    private val _stateFlow = MutableStateFlow<AEyeState?>(null)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        // Reads the stored intro flag once, at construction; later changes to the preference do
        // not reach this state.
        _state.update { it.copy(initialAEyeScannerIntroShown = aiDataStore.isInitialAEyeScannerIntroShown) }
    }

    fun fetchTrips(pnr: String? = null, trip: TripsData? = null) {
        viewModelScope.launch {
            // The work runs in viewModelScope through ConvertTripDetailLambda, which is handed
            // this view model so it can write the state; lookupTrip calls this with only a PNR.
            ConvertTripDetailLambda(trip, pnr, this@AEyeViewModel)()
        }
    }

    fun loadFlightStatus(legData: LegSpecificDates?) {
        // Both UTC dates must be present, or the scanner error is shown. The Flight's departure
        // date comes from the local departure time, reformatted to yyyy-MM-dd, while the time
        // window below uses the UTC values.
        if (legData?.arrivalDateUtc != null && legData.departureDateUtc != null) {
            // Prepare the Flight object
            val flight = Flight(
                carrierCode = "AI",
                departureDate = DateUtils.convertTimestampToString(
                    legData.departureDateLocal,
                    "yyyy-MM-dd",
                    "yyyyMMddHHmmss"
                ),
                flightNumber = _state.value.barcodeExtractedDetails?.flightNumber
            )

            // Get the current date and time in the required format
            val currentDate = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

            // Add 12 hours to the arrival date
            val arrivalDate = legData.arrivalDateUtc
            // The two-day shift on the next statement is used only when this call returns null, so
            // the upper bound is normally this twelve-hour shift.
            val arrivalDateSubtractedBy12Hours = DateUtils.subtractOrAddHoursFromDate(
                arrivalDate,
                12,
                "yyyyMMddHHmmss"
            )

            // If arrivalDateSubtractedBy12Hours is null, add 2 days to the arrival date
            val arrivalDateSubtractedBy2DaysFormatted =
                arrivalDateSubtractedBy12Hours ?: DateUtils.subtractOrAddDaysFromDate(
                    arrivalDate,
                    2,
                    "yyyyMMddHHmmss"
                )

            // Subtract 2 days from the departure date
            val departureDateUtc = legData.departureDateUtc
            // All bounds share the fixed-width yyyyMMddHHmmss pattern, so comparing the strings
            // orders them by time. A departure at 12:00 on day D gives a lower bound of 12:00 on
            // day D-2, so a scan at 08:00 on day D-1 passes this check.
            val departureDateSubtractedBy2DaysFormatted = DateUtils.subtractOrAddDaysFromDate(
                departureDateUtc,
                -2,
                "yyyyMMddHHmmss"
            )

            // Check if the dates fall within the conditions
            if (currentDate >= departureDateSubtractedBy2DaysFormatted &&
                currentDate <= arrivalDateSubtractedBy2DaysFormatted
            ) {
                // Conditions met, update the state
                _state.update {
                    // flightTripDetails must be stored before setRoute, which reads it back from
                    // the state.
                    it.copy(
                        flightTripDetails = flight,
                        isLoading = false
                    )
                }
                // The payload is typed Any?, so the receiver has to cast it back to Flight.
                setRoute(AEyeExternalRoute.FLIGHT_STATUS, _state.value.flightTripDetails)
            } else {
                // Conditions not met, show an error
                showError()
            }
        } else {
            // If the leg data is invalid, show an error
            showError()
        }
    }


    /**
     * Sets checkInLoading, then decides check-in availability in one of two ways. If a stored trip
     * exists for the scanned PNR, the flag is true only when its check-in state is AVAILABLE.
     * Otherwise both last name and PNR are needed, and a missing one only clears the loader.
     */
    fun refreshCheckInStatus() {
        _state.update { it.copy(checkInLoading = true) }
        viewModelScope.launch {
            val singleTripDetails =
                _state.value.barcodeExtractedDetails?.pnr?.let { myTripUseCaseProvider.getTripData(it) }
            if (singleTripDetails != null) {
                _state.update {
                    it.copy(
                        checkInStatus = myTripUseCaseProvider.getTripCardCheckInState(
                            singleTripDetails
                        ).checkInStatus == TripCardCheckInStateEnum.AVAILABLE,
                        checkInLoading = false
                    )
                }
                return@launch
            } else {
                val lastName = _state.value.barcodeExtractedDetails?.lastName ?: run {
                    _state.update { it.copy(checkInLoading = false) }
                    return@launch
                }
                val pnr = _state.value.barcodeExtractedDetails?.pnr ?: run {
                    _state.update { it.copy(checkInLoading = false) }
                    return@launch
                }

                // collectLatest keeps this coroutine running, writing each emitted value into the
                // state, until the flow completes or viewModelScope is cancelled. A null flow only
                // clears the loader. If the flow never emits, checkInLoading stays true.
                myTripUseCaseProvider.observeTripDetails(pnr, lastName)?.collectLatest { isAvailable ->
                    _state.update { state ->
                        state.copy(
                            checkInStatus = isAvailable,
                            checkInLoading = false
                        )
                    }
                } ?: _state.update { it.copy(checkInLoading = false) }
            }
        }
    }


    /**
     * Does nothing unless barcode details exist. getTripData runs inside the update lambda, which
     * MutableStateFlow.update may run again when another write races it, so the lookup can repeat.
     * tripData becomes null when there is no PNR or no stored trip.
     */
    fun loadMyTrip() {
        _state.value.barcodeExtractedDetails?.let {
            viewModelScope.launch {
                _state.update { state ->
                    val singleTripDetails =
                        _state.value.barcodeExtractedDetails?.pnr?.let { myTripUseCaseProvider.getTripData(it) }
                    state.copy(
                        tripData = singleTripDetails
                    )
                }
            }
        }
    }

    fun lookupTrip() {
        // The loader is shown before the coroutine starts. The PNR may still be null and is passed
        // on as is.
        showLoader()
        val pnr = _state.value.barcodeExtractedDetails?.pnr
        // A missing last name becomes an empty string, not a Kotlin null.
        val lastName = _state.value.barcodeExtractedDetails?.lastName.orEmpty()
        viewModelScope.launch {
            try {
                myTripUseCaseProvider.refreshTrips(
                    pnr,
                    lastName,
                    applicationContext.getString(R.string.validation_error),
                    onSuccess = { tripData ->
                        hideLoader()
                        // A found trip starts a second coroutine that loads it; any other answer
                        // (not found, cancelled, group booking) is a validation error.
                        if (tripData.status == TripStatus.SUCCESS || tripData.status == TripStatus.ACTIVE) fetchTrips(pnr = pnr)
                        else applicationContext.showToast(R.string.validation_error)
                    },
                    onError = {
                        hideLoader()
                        applicationContext.showToast(R.string.trip_verification_failed)
                    })
            } catch (e: Exception) {
                // Reached only by exceptions thrown out of the refreshTrips call. It hides the
                // loader and shows a generic message instead of the verification-failure one.
                hideLoader()
                applicationContext.showToast(R.string.something_went_wrong)
            }
        }
    }

    fun setRoute(route: AEyeExternalRoute, tripData: Any?) {
        // The route and its payload are written in one update, so a collector never sees one
        // without the other.
        _state.update { it.copy(externalNavigation = route, externalData = tripData) }
    }

    fun showError() {
        // Also clears flightTripDetails, so a flight from an earlier scan cannot be routed after a
        // failure.
        _state.update {
            it.copy(
                isLoading = false,
                flightTripDetails = null,
                errorMessage = applicationContext.getString(R.string.aeye_scanner_error_msz)
            )
        }
    }

    fun hideLoader() {
        _state.update { state ->
            state.copy(isLoading = false)
        }
    }

    /**
     * Replaces the whole state, so any field the caller does not carry over, such as
     * initialAEyeScannerIntroShown, is lost.
     */
    fun setUIState(uIState: AEyeState) {
        _state.update {
            uIState
        }
    }

    fun setShowCheckIn(isVisible: Boolean) {
        // Sets only isShowWalkThrough; no check-in field is changed.
        _state.update { it.copy(isShowWalkThrough = isVisible) }
    }

    /**
     * Sets only isLoading. hideLoader, showError and the flight-status success path clear it
     * again.
     */
    fun showLoader() {
        _state.update { state ->
            state.copy(isLoading = true)
        }

    }
}
