package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appusecase.AppUseCaseProvider
import authentication.AuthenticationUseCase
import app.bookflight.domain.BookFlightUseCase
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.Itinerary
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.TripInfo
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIState
import com.solvotia.airindia.ui.features.bookflight.presentation.models.AlertState
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import app.datastore.PreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import quadetra.QuadeTraUseCase
import mytrip.MyTripUseCaseProvider
import app.validation.OktaManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds the book-flight screen state and its alerts, and runs the fare calendar, airport and
 * marketing-data lookups that feed them.
 */
class BookFlightViewModel(
    private val aiDataStore: PreferenceStore,
    private val bookFlightUseCase: BookFlightUseCase, private val appUseCaseProvider: AppUseCaseProvider,
    private val myTripUseCase: MyTripUseCaseProvider, private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    private val context: Context,private val quadeTraUseCaseProvider: QuadeTraUseCase,
    private val oktaManager: OktaManager,private val getMinorUseCase: GetMinorUseCase,private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    private var updateConcessionJob: Job? = null

    private var isSearchInProgress: Boolean = false

    private var concessionTypesDetail: List<CategoryWithConcessionType> = emptyList()

    /**
     * Writes go through this private flow, while screens read the state-only view below.
     */
    private val _uiState = MutableStateFlow(BookFlightUIState())
    val uiState: StateFlow<BookFlightUIState> = _uiState

    /**
     * Alerts live in their own flow, so raising one leaves the booking UI state untouched; null
     * means no alert is showing.
     */
    private val _alertState = MutableStateFlow<AlertState?>(null)
    val alertState: StateFlow<AlertState?> = _alertState

    private var destinationAirportImageUpdateJob: Job? = null

    /**
     * Returns null unless a departure date and both end airport codes are known. The return date,
     * duration and range may each be null and pass through as given.
     */
    private fun createFareCalendarApiRequest(
        departureDate: LocalDate?,
        returnDate: LocalDate?,
        duration: Int?,
        range: Int?

    ): FareCalendarRequest? {
        val flightBookingDetails = _uiState.value.flightBookingDetails
        val airportList = flightBookingDetails.airportList
        // Multi-leg trips span from the first leg's origin to the last leg's destination: with
        // legs (DEL, BOM) and (BOM, BLR), the codes taken are DEL and BLR.
        val originAirportCode = airportList?.firstOrNull()?.first?.airportCode
        val destinationAirportCode = airportList?.lastOrNull()?.second?.airportCode
        // A missing country code becomes an empty string rather than stopping the request.
        val originCountryCode = airportList?.firstOrNull()?.first?.countryCode ?: ""
        if (departureDate != null && originAirportCode != null && destinationAirportCode != null) {
            // With no class type chosen, an empty class preference is sent.
            val classPreference: String = flightBookingDetails.classType?.classValue ?: ""
            val concessionaryCode = flightBookingDetails.concessionDetails?.concessionaryCode
            // A blank concession code is not sent to the API
            val validConcessionCode = if (!concessionaryCode.isNullOrBlank()) {
                concessionaryCode
            } else {
                null
            }
            val fareCalendarApiRequest = FareCalendarRequest(
                classPreference = classPreference,
                concessionCode = validConcessionCode,
                itinerary = Itinerary(
                    beginDate = DateUtils.formatLocalDateToStringForScheduleApi(departureDate),
                    origin = destinationAirportCode,
                    destination = originAirportCode,
                    returnDate = returnDate?.let {
                        DateUtils.formatLocalDateToStringForScheduleApi(
                            it
                        )
                    },
                    destinationCountryCode = originCountryCode
                ),
                tripInfo = TripInfo(
                    travelNeedRatePricesFlag = duration,
                    noOfDaysOffer = range
                )
            )
            return fareCalendarApiRequest
        }
        return null
    }

    private fun findAirportConcessionCategoryAndUpdateState(
        originAirportCode: String?,
        destinationAirportCode: String?
    ) {
        // Nothing is launched unless both airport codes are present. Only successful results reach
        // the collector.
        if (originAirportCode != null && destinationAirportCode != null) {
            viewModelScope.launch {
                appUseCaseProvider.getOriginBasedDestinations(originAirportCode)
                    .filter { it.isSuccess }
                    .collect { res ->
                        res.onSuccess { }
                    }
            }
        }
    }

    /**
     * Voucher data in the UI state selects the voucher-specific fetch. Every failed emission
     * raises the same search-failure alert, and successful results are not stored by this method.
     * Collecting suspends the caller until the flow completes.
     */
    internal suspend fun flightSearch(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData
    ) {
        if (_uiState.value.voucherBookFlightData != null) {
            bookFlightUseCase.getMarketingDataForVouchers(flightBookingDetails, _uiState.value.voucherBookFlightData)
                .collect { result ->
                    if (result.isFailure) {
                        _alertState.update { AlertState.FlightSearchFailure }
                    }
                }
        } else {
            // Regular flight search without voucher data
            bookFlightUseCase.getMarketingDataFromServer(flightBookingDetails, null)
                .collect { result ->
                    if (result.isFailure) {
                        _alertState.update { AlertState.FlightSearchFailure }
                    }
                }
        }
    }

    /**
     * Performs flight search for cash plus points booking.
     *
     * @param flightBookingDetails The booking details from the state
     * @param memberShipData The membership data
     */
    internal suspend fun flightSearchCashPlusPoint(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData
    ) {
        // Each failure emitted by the cash plus points fetch raises the search-failure alert.
        bookFlightUseCase.getCashPlusPointsMarketingData(flightBookingDetails)
            .collect { result ->
                if (result.isFailure) {
                    _alertState.update { AlertState.FlightSearchFailure }
                }
            }
    }

    /**
     * Performs flight search for points booking.
     *
     * @param flightBookingDetails The booking details from the state
     * @param memberShipData The membership data
     */
    internal suspend fun flightSearchForPointsBooking(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData
    ) {
        // Each failure emitted by the points fetch raises the search-failure alert.
        bookFlightUseCase.getPointsMarketingData(flightBookingDetails)
            .collect { result ->
                if (result.isFailure) {
                    _alertState.update { AlertState.FlightSearchFailure }
                }
            }
    }

    private var fareCalendarJob: Job? = null

    // Suspends until the lookup launched in the view model scope resumes with the airport
    private suspend fun getAirportDetailsSuspend(airportCode: String): AirportDetails? =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                appUseCaseProvider.getAirportDetails(airportCode)
                    .filter { it.isSuccess }
                    .collect { res ->
                        res.onSuccess { airport ->
                            if (airport.isNotEmpty()) {
                                continuation.resume(airport[0])
                            }
                        }
                    }
            }
        }

}
