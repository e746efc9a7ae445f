/*
 * Keeps the check-in screen's state in a StateFlow and links it to the trip and check-in use cases
 * and a preference store. Upcoming trips are loaded into the state. A tapped card or a scanned
 * barcode sets the PNR or ticket number and the last name, which getWebViewData turns into a
 * check-in URL paired with a string map. Web check-in events go to the use case, which reports
 * loading back into the state. A silently retrieved trip triggers a reload of the upcoming list.
 */
package com.solvotia.airindia.ui.features.checkin.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin2.CheckInUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInExternalRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInUIState
import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mytrip.MyTripUseCaseProvider
import app.util.TripStatus

class CheckInViewModel(
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val context: Context,
    private val checkInUseCase: CheckInUseCase,
    private val aiDataStore: PreferenceStore
) : ViewModel() {

    /**
     * The mutable backing flow; writes go through update, which swaps in a copied state.
     */
    private val _uiState = MutableStateFlow(CheckInUIState())
    val uiState: StateFlow<CheckInUIState> = _uiState

    /**
     * With null it only reads the stored flag; otherwise it writes the flag first and returns what
     * the store then reports.
     */
    fun getOrSetAEyeIntroScreenStatus(status: Boolean? = null): Boolean {
        status?.let {
            aiDataStore.setInitialAEyeScannerIntroShown(it)
        }
        return aiDataStore.isInitialAEyeScannerIntroShown()
    }

    private fun hideLoader() {
        _uiState.update { it.copy(isLoading = false) }
    }

    fun clearExternalData() {
        _uiState.update {
            it.copy(
                externalData = null,
            )
        }
    }

    /**
     * A failed parse becomes (null, null), so callers always get a Pair but must check each side.
     */
    fun getCheckedInUserPnrAndLastNameFromEvent(eventData: String): Pair<String?, String?> {
        return CheckInUseCase.parseCheckedInTraveller(eventData) ?: (null to null)
    }

    fun getUpcomingTripDataForCheckIn(context: Context) {
        viewModelScope.launch {
            // The trips are fetched again whenever the state changed meanwhile.
            _uiState.update {
                // toSet().toList() drops equal trips and keeps first-seen order, so the same trip
                // returned twice shows as one card.
                it.copy(
                    upcomingTripData = checkInUseCase.getUpcomingTripsForCheckIn(context).toSet().toList()
                )
            }
        }
    }

    fun getWebViewData(): Pair<String, Map<String, String>>? {
        // Yields null unless both the PNR or ticket number and the last name are set; only then is
        // the use case asked to build the URL.
        return _uiState.value.pnrOrTicketNumber?.let { pnrOrTicketNumber ->
            _uiState.value.lastName?.let { lastName ->
                checkInUseCase.buildCheckInUrl(
                    pnrOrTicketNumber,
                    lastName
                )
            }
        }
    }

    fun handleWebCheckInEvent(checkedInData: String, shouldNotifyWithSound: Boolean) {
        viewModelScope.launch {
            // The loading flag in the state follows the use case's onLoading callback; the sound
            // plays only when trips load and the caller asked for it.
            checkInUseCase.handleWebCheckInEvent(
                event = checkedInData,
                onLoading = { isLoading ->
                    _uiState.update { it.copy(isLoading = isLoading) }
                },
                onTripsLoaded = { _ ->
                    if (shouldNotifyWithSound) {
                        AIUtils.notifyUserWithSound(
                            context = context,
                            messageResId = R.string.ai_check_in_completed
                        )
                    }
                },
                onError = {}
            )
        }
    }

    /**
     * selectedCardIndex must be a valid index into upcomingTripData; if that list is null, both
     * fields become null.
     */
    fun onCardClick(selectedCardIndex: Int) {
        _uiState.value.pnrOrTicketNumber =
            _uiState.value.upcomingTripData?.get(selectedCardIndex)?.pnr
        uiState.value.lastName =
            _uiState.value.upcomingTripData?.get(selectedCardIndex)?.lastName
    }

    /**
     * Sets both values in one update, so getWebViewData sees them together.
     */
    fun setPnrAndLastName(barcodeExtractedDetails: BarcodeExtractedDetails) {
        _uiState.update {
            it.copy(
                pnrOrTicketNumber = barcodeExtractedDetails.pnr,
                lastName = barcodeExtractedDetails.lastName,
            )
        }
    }

    /**
     * Passing nulls clears both; clearExternalData clears only the data.
     */
    fun setSelectedExternalRouteAndData(checkInRoute: CheckInExternalRoute?, data: Any?) {
        _uiState.update {
            it.copy(externalRoute = checkInRoute, externalData = data)
        }
    }

    fun setSelectedRouteAndData(checkInRoute: CheckInRoute, data: Any?) {
        _uiState.update {
            it.copy(route = checkInRoute, data = data)
        }
    }

    fun showLoader() {
        _uiState.update { it.copy(isLoading = true) }
    }

    fun silentlyAddTripToDb(pnrOrTicketNumber: String, lastname: String) {
        // A six-character value is a PNR, anything else a ticket number.
        val referenceNumber =
            pnrOrTicketNumber.takeIf { it.length == 6 }
        // Exactly one of the two is non-null: "AB12CD" becomes the reference number, while a
        // 13-digit value becomes the ticket number.
        val ticketNumber =
            pnrOrTicketNumber.takeIf { it.length != 6 }
        viewModelScope.launch {
            // The upcoming list is reloaded only on a result whose status is not GROUP_PNR.
            myTripUseCaseProvider.retrieveTripDetails(
                pnr = referenceNumber,
                ticketNumber = ticketNumber,
                lastName = lastname,
                onResult = {
                    if (it.status != TripStatus.GROUP_PNR) {
                        getUpcomingTripDataForCheckIn(context)
                    }
                },
                onApiFailure = {
                }
            )
        }
    }

    /**
     * Always sets the flag to false, which dismisses the alert.
     */
    fun updateShowGroupPnrRestrictionAlertValue() {
        _uiState.update {
            it.copy(
                showGroupPnrRestrictionAlert = false
            )
        }
    }
}
