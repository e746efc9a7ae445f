/*
 * Backs the manage-booking screen by holding one ManageBookingUIState in a StateFlow and changing
 * it only through copy updates. Input setters filter the booking-code and last-name text before
 * storing it, and they derive the error flags from it. A lookup sends the entered code to
 * MyTripUseCaseProvider and turns its callbacks into a TripLookupResult. At creation, and after
 * each answered lookup, cached trips are read again, kept if their arrival is in the future,
 * sorted and published as upcomingData. The loading flag is raised before a lookup and cleared by
 * whichever callback answers.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels

import androidx.compose.runtime.snapshots.SnapshotStateList
import lookup.TripLookupResult
import mytrip.MyTripUseCaseProvider
import app.datastore.PreferenceStore
import app.util.TripCardFilter
import app.util.TripStatus
import com.solvotia.airindia.ui.features.managebooking.presentation.ManageBookingUIState
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ManageBookingViewModel(
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val aiDataStore: PreferenceStore
) : ViewModel() {

    private val _manageBookingState = MutableStateFlow(ManageBookingUIState())
    val manageBookingState: StateFlow<ManageBookingUIState> = _manageBookingState


    /**
     * Loads the upcoming trips as soon as the view model exists, so the list can fill before any
     * lookup is made.
     */
    init {
        updateTripState()
    }

    /**
     * With null it only reads the stored flag. Otherwise it writes the flag first and then returns
     * the value read back from the store.
     */
    fun getOrSetAEyeIntroScreenStatus(status: Boolean? = null): Boolean {
        if (status != null) aiDataStore.setInitialAEyeScannerIntroShown(status)
        return aiDataStore.isInitialAEyeScannerIntroShown()
    }

    private fun getTripDetailsFromCacheAndUpdateState(upcomingTripData: SnapshotStateList<MyTripCardData>?) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = SnapshotStateList<MyTripCardData>()
            // A null list gives an empty result, which still replaces upcomingData. The sorted
            // cards go into a new SnapshotStateList rather than the list that was passed in.
            upcomingTripData?.sortedWith(TripCardFilter())?.let { result.addAll(it) }
            _manageBookingState.update { it.copy(upcomingData = result) }
        }
    }

    private fun retrievePnrAPI(
        referenceNumber: String?, ticketNumber: String?, lastName: String,
        lastModifiedTime: String? = null,
        onResult: ((TripsData) -> Unit)? = null, onApiFailure: ((String) -> Unit)? = null
    ) {
        viewModelScope.launch {
            myTripUseCaseProvider.retrieveTripDetails(
                pnr = referenceNumber, ticketNumber = ticketNumber, lastName = lastName,
                onResult = onResult,
                onApiFailure = onApiFailure
            )
        }
    }


    suspend fun retrieveTripDetailsAndUpdateUI(
        pnr: String,
        lastName: String
    ): TripLookupResult {
        // Bridges the callback-based lookup to this suspend function. Whichever callback runs
        // completes it, and the await at the end returns that value.
        val result = CompletableDeferred<TripLookupResult>()
        // Length picks the field. A 6-character code such as ABC123 goes as pnr, and 13 characters
        // such as 0981234567890 go as ticketNumber. Anything shorter than 6 sends both as null.
        val pnrNumber =
            if (pnr.length == 6) pnr else null
        val ticketNumber = if (pnr.length > 6) pnr else null
        showLoader()

        retrievePnrAPI(
            referenceNumber = pnrNumber,
            ticketNumber = ticketNumber,
            lastName = lastName,
            onResult = {
                when (it.status) {
                    TripStatus.CANCELLED -> {
                        viewModelScope.launch {
                            // Removal runs in its own coroutine, so the result is completed
                            // without waiting for it to finish.
                            myTripUseCaseProvider.deleteTripAndDeregisterNotifications(pnr)
                        }
                        result.complete(TripLookupResult.CANCELLED)
                    }

                    TripStatus.GROUP_PNR -> {
                        result.complete(TripLookupResult.GROUP_PNR)
                    }

                    TripStatus.ACTIVE, TripStatus.SUCCESS -> {
                        val arrivalDateUtc = it.boundsList?.lastOrNull()?.getArrivalDateUtc() ?: ""
                        // Arrival is taken from the last bound. When there are no bounds, an empty
                        // string is passed instead.
                        val isPastTrip = myTripUseCaseProvider.isArrivalInFuture(arrivalDateUtc)
                        // A found trip clears any previously selected trip and moves the pager to
                        // page 1.
                        if (_manageBookingState.value.selectedPnr != null) {
                            selectedTripDataToManage(null, null)
                        }
                        if (it.status != TripStatus.GROUP_PNR) {
                            _manageBookingState.update {
                                it.copy(pagerState = 1)
                            }
                        }
                        // When isArrivalInFuture returned false the lookup reports IS_PAST_TRIP;
                        // otherwise it reports SUCCESS.
                        if (!isPastTrip) {
                            result.complete(TripLookupResult.IS_PAST_TRIP)
                        } else {
                            result.complete(TripLookupResult.SUCCESS)
                        }
                    }

                    else -> {
                        result.complete(TripLookupResult.INVALID)
                    }
                }
                updateTripState()
                hideLoader()
            },
            onApiFailure = {
                hideLoader()
                result.complete(TripLookupResult.ERROR)
            }
        )

        return result.await()
    }

    fun selectedTripDataToManage(pnr: String?, lastName: String?) {
        _manageBookingState.update {
            it.copy(
                selectedPnr = pnr,
                selectedLastName = lastName,
            )
        }
    }

    /**
     * Input that fails the pattern or runs past 25 characters is dropped, and the stored name
     * stays as it was. Accepted text of one character, such as A, sets isLastNameError.
     */
    fun setLastNameState(lastName: String) {
        if ((validateLastName(
                lastName = lastName
            ) && lastName.length <= 25)
        ) _manageBookingState.update {
            it.copy(
                lastName = lastName,
                isLastNameError = doesShowLastNameError(lastName)
            )
        }
    }

    fun setPagerState(pagerState: Int) {
        _manageBookingState.update {
            it.copy(
                pagerState = pagerState
            )
        }
    }

    /**
     * Accepts all-digit text up to 15 characters, or letter-and-digit text up to 6. For example,
     * ABC1234 is neither, so the stored value does not change.
     */
    fun setPnrNumberState(pnr: String) {
        if ((validateTicketNumber(pnr) && pnr.length <= 15) ||
            (validatePNR(pnr) && pnr.length <= 6)
        ) {
            _manageBookingState.update {
                it.copy(
                    pnrOrTicketNumber = pnr,
                    isPnrError = doesShowPnrError(pnr)
                )
            }
        }
    }

    // True when the text is all letters, or else all letters and digits
    private fun validatePNR(pnr: String): Boolean {
        for (element in pnr) {
            if (!element.isLetter()) {
                for (element2 in pnr) {
                    if (!element2.isLetterOrDigit()) return false
                }
                break
            }
        }
        return true
    }

    private fun doesShowLastNameError(lastName: String): Boolean {
        // Only a one-character name is flagged. Empty text counts as no error yet.
        return lastName.isNotEmpty() && lastName.length < 2
    }

    private fun doesShowPnrError(pnrNumber: String): Boolean {
        // Empty text never shows an error. Otherwise the error shows unless the text is a
        // 6-character letter-or-digit code or is 13 to 15 digits. So ABC12 shows an error, while
        // 123456 and 1234567890123 do not.
        return if (pnrNumber.isNotEmpty()) {
            ((!validatePNR(pnrNumber) || pnrNumber.length != 6) && (!validateTicketNumber(pnrNumber) || pnrNumber.length > 15 || pnrNumber.length < 13))
        } else false
    }

    private fun validateTicketNumber(ticket: String): Boolean {
        for (element in ticket) {
            if (!element.isDigit()) return false
        }
        return true
    }

    fun validateLastName(lastName: String): Boolean {
        // Matches empty text, or letter groups joined by a single space, apostrophe or hyphen,
        // with at most one trailing space and at most 25 characters. O'Neil passes, and so does
        // Mary-Ann followed by one space, but two trailing spaces fail.
        return Regex("^$|^(?=.{0,25}$)[A-Za-z]+([ '-][A-Za-z]+)*[ ]?$").matches(lastName)
    }

    fun getManageWebViewData(
        referenceNumberOrPNR: String,
        lastName: String,
        webTitle: String
    ): Triple<String, Map<String, String>, String> {
        val webViewUrl = "https://travel.airline.example/booking/manage-booking/retrieve"
        // The code and last name go out as the recLoc and lastName parameters. The title is passed
        // through unchanged as the third value.
        val params = mapOf(
            "recLoc" to referenceNumberOrPNR,
            "lastName" to lastName
        )
        return Triple(webViewUrl, params, webTitle)
    }

    fun showLoader() {
        _manageBookingState.update { it.copy(isLoading = true) }
    }

    fun hideLoader() {
        _manageBookingState.update { it.copy(isLoading = false) }
    }

    fun updateTripState() {
        // Trips are gathered in this coroutine. The sorted list is then published from a second
        // coroutine started on the Main dispatcher.
        viewModelScope.launch {
            val upComingTrips = getUpComingTrips()
            getTripDetailsFromCacheAndUpdateState(upComingTrips)
        }
    }

    /**
     * Keeps only trips whose last bound passes isUpcoming. Trips that toMyTripCardData turns into
     * null are skipped.
     */
    suspend fun getUpComingTrips(): SnapshotStateList<MyTripCardData> {
        val upComingTimeCalendarArray = myTripUseCaseProvider.getTrips()
        val displayCards = SnapshotStateList<MyTripCardData>()
        for (upcomingTripData in upComingTimeCalendarArray) {
            val arrivalDateUtc = upcomingTripData.boundsList?.lastOrNull()?.getArrivalDateUtc() ?: ""
            // A trip with no bounds passes an empty arrival string here.
            if (myTripUseCaseProvider.isArrivalInFuture(arrivalDateUtc)) {
                val upComingTimeCalendar = myTripUseCaseProvider.getMyTripCardDataFromTripData(upcomingTripData)
                if (upComingTimeCalendar != null) {
                    displayCards.add(upComingTimeCalendar)
                }
            }
        }
        return displayCards
    }

}
