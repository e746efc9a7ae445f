/*
 * Holds the book-flight screen state in one state flow and turns user edits to airports, dates,
 * passengers, class, concession and payment into the FlightBookingDetails that a search sends. A
 * search goes from searchFlight, through an optional minor-turned-adult check, to
 * searchFlightInvoke. That step picks a multi-city, cash-plus-points, points or regular search
 * and, for logged-in users, first fetches membership details. The chosen flow's emissions reach
 * handleFlightSearchResponse, and a success becomes form data and a URL that switch the route to
 * the web view. The isSearchInProgress flag, set at the start of a search and cleared on success
 * or error, keeps searches from overlapping. Separate coroutines, some with cancellable jobs, load
 * fare-calendar prices, concession lists, airport images and deep-link, push or external booking
 * data.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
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
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import lounge.QuadeTraUseCase
import mytrip.MyTripUseCaseProvider
import app.validation.OktaManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse.ResponsePayload.Params
import com.solvotia.airindia.ui.features.bookflight.core.models.DXProfileData
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import kotlinx.coroutines.flow.asStateFlow
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse.ResponsePayload.Params.PortalFact
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.UpdateLogoutAPICallback
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import app.flight.bookingcompare.ConcessionDefaults
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import mapper.toStarAllianceAirportList
import calendar.CalendarFareData
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.models.TripData
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import com.google.gson.Gson
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightLoyaltyAppPushData
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import android.util.Log
import com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult
import com.solvotia.airindia.ui.features.bookflight.presentation.multicity.buildFlightBookingDetails
import payment.PaymentOption
import payment.PaymentOptionMapper
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightDeepLinkData
import java.util.Calendar
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.bookflight.presentation.models.FromScreen

/**
 * Dependencies arrive through the constructor; aiDataStore and appUseCaseProvider are internal, so
 * the rest of the module can read them, while the other dependencies stay private.
 */
class BookFlightViewModel(
    internal val aiDataStore: PreferenceStore,
    private val bookFlightUseCase: BookFlightUseCase, internal val appUseCaseProvider: AppUseCaseProvider,
    private val myTripUseCase: MyTripUseCaseProvider, private val loyaltyUseCaseProvider: LoyaltyUseCaseProvider,
    private val context: Context,private val quadeTraUseCaseProvider: QuadeTraUseCase,
    private val oktaManager: OktaManager,private val getMinorUseCase: GetMinorUseCase,private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * Holds the most recent coroutine launched by updateConcessions; a new refresh reads it before
     * the field is overwritten, so it can wait on the earlier one.
     */
    private var updateConcessionJob: Job? = null

    /**
     * Guard set by searchFlightInvoke before it launches a search and cleared by
     * handleFlightSearchError, handleFlightSearchSuccess and the multi-city error branch; while it
     * is true, further search requests return at once, so a repeated tap does not start a second
     * search.
     */
    private var isSearchInProgress: Boolean = false

    /**
     * Cached concession categories, replaced on every emission in initConcession and read by
     * getConcessionTypesOfCategoryAndUpdateState and updateClassType; until the first emission it
     * is empty, so concession lists come out empty and the concession row stays hidden.
     */
    internal var concessionTypesDetail: List<CategoryWithConcessionType> = emptyList()

    /**
     * Single source of screen state; it is internal so code elsewhere in the module can update it,
     * and every change here goes through update or a copy, so observers of uiState always receive
     * whole new state objects.
     */
    internal val _uiState = MutableStateFlow(BookFlightUIState())
    val uiState: StateFlow<BookFlightUIState> = _uiState

    /**
     * Null means no alert is pending.
     */
    internal val _alertState = MutableStateFlow<AlertState?>(null)
    val alertState: StateFlow<AlertState?> = _alertState

    /**
     * Cancelled before each new lookup in updateDestinationAirportImage, so only the latest
     * destination's image result is applied.
     */
    private var destinationAirportImageUpdateJob: Job? = null

    /**
     * Reads the airport list from the current state: the origin comes from the first leg's
     * departure airport and the destination from the last leg's arrival airport, so legs (DEL,
     * BOM) and (BOM, BLR) give a request from DEL to BLR. Returns null unless the departure date
     * and both airport codes are present, and callers then skip the network call.
     */
    private fun createFareCalendarApiRequest(
        departureDate: LocalDate?,
        returnDate: LocalDate?,
        duration: Int?,
        range: Int?

    ): FareCalendarRequest? {
        val flightBookingDetails = _uiState.value.flightBookingDetails
        val airportList = flightBookingDetails.airportList
        val originAirportCode = airportList?.firstOrNull()?.first?.airportCode
        val destinationAirportCode = airportList?.lastOrNull()?.second?.airportCode
        // A missing origin country is sent as an empty string rather than left out.
        val originCountryCode = airportList?.firstOrNull()?.first?.countryCode ?: ""
        if (departureDate != null && originAirportCode != null && destinationAirportCode != null) {
            // With no class chosen, the class is sent as an empty string.
            val classPreference: String = flightBookingDetails.classType?.classValue ?: ""
            val concessionaryCode = flightBookingDetails.concessionDetails?.concessionaryCode
            // A blank concession code is not sent to the API
            val validConcessionCode = if (!concessionaryCode.isNullOrBlank()) {
                concessionaryCode
            } else {
                null
            }
            val fareCalendarApiRequest = FareCalendarRequest(
                classType = classPreference,
                concessionType = validConcessionCode,
                itinerary = Itinerary(
                    departureDate = DateUtils.formatLocalDateToStringForScheduleApi(departureDate),
                    origin = originAirportCode,
                    destination = destinationAirportCode,
                    returnDate = returnDate?.let {
                        DateUtils.formatLocalDateToStringForScheduleApi(
                            it
                        )
                    },
                    originCountryCode = originCountryCode
                ),
                tripInfo = TripInfo(
                    duration = duration,
                    range = range
                )
            )
            return fareCalendarApiRequest
        }
        return null
    }

    /**
     * Does nothing unless both codes are non-null. Otherwise it launches a coroutine that loads
     * destinations for the origin, keeps only SUCCESS results (the two filters together pass
     * nothing else) and hands them, with the destination code, to the collector. No job is kept,
     * so several calls can run at once.
     */
    private fun findAirportConcessionCategoryAndUpdateState(
        originAirportCode: String?,
        destinationAirportCode: String?
    ) {
        if (originAirportCode != null && destinationAirportCode != null) {
            viewModelScope.launch {
                appUseCaseProvider.getOriginBasedDestinations(originAirportCode)
                    .filter { it.status == Status.SUCCESS }
                    .filter { it.status == Status.SUCCESS || it.status == Status.ERROR }
                    .collect(BookFlightViewModelFindAirportConcessionCategoryAndUpdateState12<Unit>(this@BookFlightViewModel, destinationAirportCode))
            }
        }
    }

    /**
     * The voucher path is chosen when the state holds voucher data at call time; otherwise the
     * regular marketing request runs without it. Either way every emission goes to its collector
     * together with the details and membership data, and the call suspends until the flow ends.
     */
    internal suspend fun flightSearch(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
    ) {
        if (_uiState.value.voucherBookFlightData != null) {
            bookFlightUseCase.getMarketingDataForVouchers(flightBookingDetails, _uiState.value.voucherBookFlightData)
                .collect(VoucherFlightSearchCollector<Unit>(this, flightBookingDetails, memberShipData))
        } else {
            // Regular flight search without voucher data
            bookFlightUseCase.getMarketingDataFromServer(flightBookingDetails, null)
                .collect(FlightSearchCollector<Unit>(this, flightBookingDetails, memberShipData))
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
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
    ) {
        // Every emission of the cash-plus-points flow is handled by the collector with the same
        // details and membership data passed in here.
        bookFlightUseCase.getCashPlusPointsMarketingData(flightBookingDetails)
            .collect(CashPlusPointsFlightSearchCollector<Unit>(this, flightBookingDetails, memberShipData))
    }

    /**
     * Performs flight search for points booking.
     *
     * @param flightBookingDetails The booking details from the state
     * @param memberShipData The membership data
     */
    internal suspend fun flightSearchForPointsBooking(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
    ) {
        // Every emission of the points flow is handled by the collector with the same details and
        // membership data passed in here.
        bookFlightUseCase.getPointsMarketingData(flightBookingDetails)
            .collect(PointsBookingFlightSearchCollector<Unit>(this, flightBookingDetails, memberShipData))
    }

    /**
     * The running fare-calendar fetch; searchInstanceFareForCalender cancels it before starting
     * another, so a slower, older result cannot overwrite the newer calendar.
     */
    private var fareCalendarJob: Job? = null


    // Builds the booking form data map from the store, the flight parameters and the member's profile.
    private fun getBookFlightDxFormData(
        params: BookFlightMarketingResponse.ResponsePayload.Params?,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?
    ): Map<String, String?> {
        var countryCode = aiDataStore.defaultCountryCode

        // Gender is matched case-insensitively: "male" or "Male" gives "M", "female" gives "F",
        // and any other value or a missing gender gives an empty string.
        val gender = when (
            memberShipData?.individual?.identity?.gender
                ?.uppercase()
        ) {
            "MALE" -> "M"
            "FEMALE" -> "F"
            else -> ""
        }

        // Most values may be null when membership data or params are missing; the only caller maps
        // nulls to empty strings. The birth date is read in yyyyMMddHHmmss form and written as
        // yyyy-MM-dd, so "19900115000000" becomes "1990-01-15", and a missing birth date passes an
        // empty string to the converter.
        return mapOf(
            Pair("COUNTRY_SITE", countryCode),
            Pair("NATIONALITY_1", memberShipData
                ?.individual
                ?.identity
                ?.nationalities
                ?.firstOrNull()),
            Pair(
                "embedded", "true"
            ),
            Pair("postMessagesAPIVersion", "2.0"),
            Pair("LANGUAGE", params?.lANGUAGE),
            Pair("SITE", params?.sITE),
            Pair("ENC", params?.eNC),
            Pair("EMBEDDED_TRANSACTION", params?.eMBEDDEDTRANSACTION),
            Pair("ENCT", params?.eNCT),
            Pair("DIRECT_LOGIN", "YES"),
            Pair("PREF_AIR_FREQ_NUMBER_1_1",
                memberShipData?.membershipId),
            Pair("DATE_OF_BIRTH_1",
                DateUtils.convertTimestampToString(
                    timestamp = "${memberShipData?.individual?.identity?.birthDate?:""}",
                    inputFormat = "yyyyMMddHHmmss",
                    outputFormat = "yyyy-MM-dd"
                )),
            Pair("TITLE",
                memberShipData?.individual?.identity?.name?.romanized?.title),
            Pair("CONTACT_POINT_MOBILE_1_OC",
                memberShipData?.contact?.phones?.firstOrNull()?.countryCallingCode),
            Pair("PASSWORD_2", "amadeus"),
            Pair("SO_SITE_ENABLE_ERR_REDIRECT", "FALSE"),
            Pair("PREF_AIR_FREQ_MILES_1_1", memberShipData?.loyaltyAward?.firstOrNull()?.amount),
            Pair("NATIONALITY", memberShipData?.contact?.addresses?.firstOrNull()?.countryCode),
            Pair("FIRST_NAME_1", memberShipData?.individual?.identity?.name?.romanized?.firstName),
            Pair("MRCVI", AIUtils.getApplicationNumber()),
            Pair("PASSWORD_1", "amadeus"),
            Pair("PREF_AIR_FREQ_AIRLINE_1_1", "AI"),
            Pair("CONTACT_POINT_EMAIL_1",
                memberShipData?.contact?.emails?.firstOrNull()?.address),
            Pair("CONTACT_POINT_MOBILE", memberShipData?.contact?.phones?.firstOrNull()?.number),
            Pair("NUMBER_OF_PROFILES", "1"),
            Pair("PREF_AIR_FREQ_LEVEL_1_1", "SEC"),
            Pair("PAYMENT_TYPE", "CC"),
            Pair("GENDER_1", gender),
            Pair("LAST_NAME_1", memberShipData?.individual?.identity?.name?.romanized?.lastName),
            Pair("USER_ID", memberShipData?.membershipId),
        )
    }



    /**
     * Returns one of three shapes. A logged-out user gets only the search and portalFacts JSON. A
     * logged-in user paying by "M" on a trip that is not multi-city gets the flat map from
     * getBookFlightDxFormData, with nulls turned into empty strings. Every other logged-in case
     * gets search, portalFacts and lightLogin, which is the profile JSON wrapped in brackets as a
     * one-element array, plus privateFacts for "CP" when params carry them.
     */
    private fun getBookFlightFormData(
        params: Params?,
        flightBookingDetails: FlightBookingDetails,
        searchJson: String,
        portalJson: String,
        memberShipData: MyMembershipData?,
    ): Map<String, String> {

        // The login flag is read from the current state when the form is built, not when the
        // search started.
        if (!uiState.value.isUserLoggedIn) {
            return mapOf(
                "search" to searchJson,
                "portalFacts" to portalJson
            )
        }
        else {
            // Serialized profile for the light login, or empty when no membership data is available
            val dxProfileData =
                if (memberShipData == null) ""
                else AIUtils.toJson(DXProfileData(
                    contacts = (memberShipData.contact?.addresses?.map {
                        // Address lines are joined with ", ", so ["12 Road", "Sector 5"] becomes
                        // "12 Road, Sector 5", and an address with no lines gives an empty string;
                        // addresses are always kept, while blank emails and phones below are
                        // dropped.
                        DXProfileData.Contact(
                            address = it.lines?.let { it.joinToString(", ") } ?: "",
                            category = it.category,
                            contactType = "Address",
                        )
                    } ?: emptyList()) + (memberShipData.contact?.emails?.mapNotNull {
                        // Emails with a blank or missing address are skipped, and categories are
                        // lowercased.
                        if (!it.address.isNullOrBlank()) DXProfileData.Contact(
                            address = it.address,
                            category = it.category?.lowercase(),
                            contactType = "Email",
                        )
                        else null
                    } ?: emptyList()) + (memberShipData.contact?.phones?.mapNotNull {
                        // Phones without a number are skipped; the extension is "+" followed by
                        // the calling code, so "91" gives "+91".
                        if (!it.number.isNullOrBlank()) DXProfileData.Contact(
                            number = it.number,
                            category = it.category?.lowercase(),
                            contactType = "Phone",
                            countryPhoneExtension = "+" + it.countryCallingCode,
                            deviceType = it.deviceType?.lowercase(),
                        )
                        else null
                    } ?: emptyList()),
                    dateOfBirth = memberShipData.individual?.identity?.birthDate,
                    frequentFlyerCard = DXProfileData.FrequentFlyerCard(
                        cardNumber = memberShipData.membershipId,
                        tierLevelName = memberShipData.mainTier?.label,
                        companyCode = "AI",
                        tierLevel = memberShipData.mainTier?.level
                    ),
                    gender = memberShipData.individual?.identity?.gender?.lowercase(),
                    isPrimaryTraveler = true,
                    names = listOf(
                        DXProfileData.Name(
                            firstName = memberShipData.individual?.identity?.name?.romanized?.firstName ?: "",
                            lastName = memberShipData.individual?.identity?.name?.romanized?.lastName,
                            nameType = "romanized",
                            title = memberShipData.individual?.identity?.name?.romanized?.title
                        )
                    ),
                    nationalityCountryCodes = memberShipData.individual?.identity?.nationalities,
                    regulatoryDetails = listOf(memberShipData.individual?.identity?.documents?.map {
                        // Each identity document becomes an APIS regulatory detail with its type
                        // lowercased; with no documents the inner list is empty.
                        DXProfileData.RegulatoryDetail(
                            regulatoryApisType = "ApisDetailRegulatoryDocument",
                            regulatoryDocument = DXProfileData.RegulatoryDetail.RegulatoryDocument(
                                documentType = it.documentType?.lowercase(),
                                expiryDate = it.expiryDate,
                                number = it.number
                            )
                        )
                    } ?: emptyList()),
                    milesAssetBalance = ArrayList<DXProfileData.MilesAssetBalance>().let {

                        // A points balance is sent only for "CP" payment: the first loyalty award
                        // whose code is "RP", in any case, becomes a Points entry, and a missing
                        // amount becomes "0". With no such award, or any other payment, the list
                        // stays empty and ifEmpty turns it into null, so the field is null rather
                        // than an empty list.
                        if (flightBookingDetails.payBy == "CP") {
                            val ra = memberShipData.loyaltyAward
                                ?.firstOrNull { loyaltyAward -> loyaltyAward.code.equals("RP",ignoreCase = true) }

                            if (ra != null) {
                                it.add(
                                    DXProfileData.MilesAssetBalance(
                                        assetType = "Points",
                                        assetValue = ra.amount ?: "0"
                                    )
                                )
                            }
                        }
                        return@let it
                    }.ifEmpty {
                        null
                    }
                ))

            // Points booking uses the flat form only for one-way and round trips; a multi-city "M"
            // search falls through to the JSON form.
            return if (flightBookingDetails.tripType != TripType.MULTI_CITY && flightBookingDetails.payBy == "M") {
                getBookFlightDxFormData(params, memberShipData).mapValues { it.value.orEmpty() }
            } else {
                mapOf(
                    "search" to searchJson,
                    "portalFacts" to portalJson,
                    "lightLogin" to "[" + dxProfileData + "]",
                ).let {
                    // privateFacts is added only when paying by cash plus points and the response
                    // carries it.
                    if (flightBookingDetails.payBy == "CP" && params?.privateFacts != null) {
                        it.plus("privateFacts" to (params.privateFacts ?: ""))
                    } else {
                        it
                    }
                }

            }
        }
    }

    /**
     * Maps each selected voucher, in order, to a fare-family code: ["BUSINESS", "ECONOMY"] gives
     * ["LOYBIZZERO", "LOYECOZERO"]. An unknown class gives a null entry, so the result has one
     * entry per voucher, and it is null when no vouchers are selected.
     */
    private fun getCommercialFareFamilies(voucherBookFlightData: VoucherBookFlightData): List<String?>? {
        return voucherBookFlightData.selectedVouchers?.map {
            when (it.classValue) {
                "PEYCFF" -> {
                    "LOYPREZERO"
                }

                "BUSINESS" -> {
                    "LOYBIZZERO"
                }

                "ECONOMY" -> {
                    "LOYECOZERO"
                }

                else -> null
            }
        }
    }

    /**
     * Each selected voucher becomes its own "voucherID" portal fact, so two vouchers give two
     * facts with the same key; no vouchers gives an empty list.
     */
    private fun getVoucherCodes(voucherBookFlightData: VoucherBookFlightData): Collection<BookFlightMarketingResponse.ResponsePayload.Params.PortalFact> {
        return voucherBookFlightData.selectedVouchers?.map {
            BookFlightMarketingResponse.ResponsePayload.Params.PortalFact(
                key = "voucherID",
                value = it.voucherId
            )
        } ?: emptyList()
    }


    /**
     * Always clears the search guard and the loading flag. A message containing "Unauthorized"
     * sets no error, so no dialog appears; any other non-blank message is shown as it is, and a
     * null or blank one becomes a generic retry text.
     */
    internal fun handleFlightSearchError(errorResponse: Resource<out Any?>) {
        isSearchInProgress =false
        if(errorResponse.message?.contains("Unauthorized")==true){
            _uiState.update { bookFlightUiState ->
                bookFlightUiState.copy(
                    isLoading = false
                )
            }
        }else{

            _uiState.update { bookFlightUiState ->
                bookFlightUiState.copy(
                    isLoading = false,
                    error = if (!errorResponse.message.isNullOrBlank()) errorResponse.message
                    else {
                        "Unable to search flight, please try again."

                    }
                )
            }
        }
    }

    /**
     * Routes each emission by status. For a multi-city search, an error whose message contains
     * "Page not found error" is shown directly, skipping the "Unauthorized" check in
     * handleFlightSearchError. LOADING only turns the spinner on and leaves the guard set.
     */
    internal suspend fun handleFlightSearchResponse(
        flightBookingDetails: FlightBookingDetails,
        bookFlightMarketingResponseResource: Resource<BookFlightMarketingResponse?>,
        memberShipData: MyMembershipData?
    ) {
        when (bookFlightMarketingResponseResource.status) {
            Status.SUCCESS -> {

                handleFlightSearchSuccess(
                    flightBookingDetails,
                    bookFlightMarketingResponseResource,
                    memberShipData
                )
            }

            Status.ERROR -> {
                if(flightBookingDetails.tripType == TripType.MULTI_CITY && bookFlightMarketingResponseResource.message?.contains("Page not found error") == true){
                    isSearchInProgress = false
                    _uiState.update { bookFlightUiState ->
                        bookFlightUiState.copy(
                            isLoading = false,
                            error = bookFlightMarketingResponseResource.message
                        )
                    }
                }
                else{
                    handleFlightSearchError(bookFlightMarketingResponseResource)
                }

            }

            Status.LOADING -> {
                showLoading(true)
            }

            else -> {}
        }
    }




    /**
     * Without a URL in the payload the search fails: the "REDEMPTION_BLOCKED" response code is
     * passed on as the error text, and anything else becomes a generic message. With a URL, it
     * saves the details, collects portal facts, applies concession and voucher overrides to the
     * search, builds the form and switches the route to the web view with the URL and form data.
     */
    private suspend fun handleFlightSearchSuccess(
        flightBookingDetails: FlightBookingDetails,
        bookFlightMarketingResponseResource: Resource<BookFlightMarketingResponse?>,
        memberShipData: MyMembershipData?
    ) {
        val payload = bookFlightMarketingResponseResource.data?.responsePayload
        if (payload?.url == null) {
            if (bookFlightMarketingResponseResource.data?.code == "REDEMPTION_BLOCKED") {
                handleFlightSearchError(Resource.error("REDEMPTION_BLOCKED", null))
                return
            } else {
                handleFlightSearchError(Resource.error("Something went wrong", null))
                return
            }
        }
        // Saved only after the URL check, so searches that fail there are not stored.
        bookFlightUseCase.saveFlightBookingDetailsToDB(flightBookingDetails)
        // A new mutable list is built here, so the additions below change this copy and not the
        // payload's own portalFacts list.
        val params = (payload.params?.portalFacts ?: emptyList()).toMutableList()
        if (uiState.value.isUserLoggedIn) {
            // Consent and identifier facts are added only for a logged-in user with a non-blank
            // membership id whose stored preferences are found; each value is sent through
            // toString.
            val membershipId = memberShipData?.membershipId
            if (!membershipId.isNullOrBlank()) {
                val user =
                    loyaltyUseCaseProvider.getLoyaltyUserPreferencesFromDb(membershipId)
                if (user != null) {
                    params.addAll(
                        listOf(
                            "whatsappConsent" to user.whatsappConsent,
                            "emailConsent" to user.emailConsent,
                            "smsConsent" to user.smsConsent,
                            "id" to user.encryptedMembershipId
                        ).map { (key, value) ->
                            PortalFact(key, value.toString())
                        })
                }
            }
        }
        // Runs when a concession other than the no-concession entry (title compared ignoring case)
        // is chosen: the first existing "corporateCodes" fact is removed and replaced by the
        // concession's corporate code, and the fare families become just the concession's cff
        // code.
        if (flightBookingDetails.concessionDetails != null && !flightBookingDetails.concessionDetails?.title.equals(
                ConcessionDefaults.noConcession.title,
                ignoreCase = true
            )
        ) {
            params.indexOfFirst { it?.key == "corporateCodes" }.takeIf { it != -1 }?.let {
                params.removeAt(it)
            }
            params.add(
                PortalFact(
                    "corporateCodes",
                    flightBookingDetails.concessionDetails?.corporateCode
                )
            )
            payload.params?.search?.commercialFareFamilies =
                mutableListOf(flightBookingDetails.concessionDetails?.cffCode)
        }
        // A voucher booking asks for the vouchers' fare families and names each voucher.
        uiState.value.voucherBookFlightData?.let { voucherData ->
            payload.params?.search?.commercialFareFamilies = getCommercialFareFamilies(voucherData)
            // This step runs after the concession step, so for a voucher booking the voucher fare
            // families replace any concession cff code set above.
            params.addAll(getVoucherCodes(voucherData))
        }
        // The search is serialized only after both overrides, so the JSON carries the final fare
        // families; a null search gives an empty string.
        val searchRequestString =
            AIUtils.toJson(payload.params?.search).orEmpty()

        // When nothing was collected, it falls back to the payload's own portalFacts, which is
        // then null or empty.
        val queryParamsString = AIUtils.toJson(
            if (params.isEmpty()) payload.params?.portalFacts else params
        ).orEmpty()

        val bookFlightFormData = getBookFlightFormData(
            payload.params,
            flightBookingDetails,
            searchRequestString,
            queryParamsString,
            memberShipData
        )
        // The guard is cleared only after the form is built, just before the route changes.
        isSearchInProgress = false
        _uiState.update {
            it.copy(
                route = BookFlightRoute.WEB_VIEW,
                webViewData = Triple(
                    BookFlightUIState.WebViewPageHeader.BookFlight,
                    payload.url.toString(),
                    bookFlightFormData
                ),
                isLoading = false
            )
        }
    }

    /**
     * The list is stored and the timestamp updated only when the mapped list is non-empty, so an
     * empty or failed response keeps the old timestamp and the next loadStarAllianceAirports call
     * tries again.
     */
    suspend fun handleStarAllianceAirportResponse(loungeAirport: LoungeAirport?) {
        val data = loungeAirport?.responsePayload?.data?.toStarAllianceAirportList()
        if (data.isNullOrEmpty()) return

        loyaltyUseCaseProvider.storeStarAllianceAirportToDB(data)

        // Update last fetched timestamp
        aiDataStore.starAllianceAirportsLastUpdatedTime = System.currentTimeMillis()
    }

    /**
     * Sets the no-concession entry, empties the list and hides the concession row in a single
     * state update.
     */
    fun hideConcession() {
        _uiState.update {
            it.copy(
                concessionList = emptyList(),
                flightBookingDetails = it.flightBookingDetails.copy(
                    concessionDetails = ConcessionDefaults.noConcession
                ),
                showConcession = false
            )
        }

    }

    /**
     * collectLatest cancels handling of a class-type emission when a newer one arrives, and this
     * call suspends for as long as the flow stays active.
     */
    private suspend fun initClassTypesAndConcessions() {
        bookFlightUseCase.repository.observeClassTypes()
            .collectLatest { handleClassTypesResource(it) }
    }

    /**
     * Returns early unless DateUtils reports that the threshold of 4 has passed since the stored
     * last-update time; otherwise it queries with an empty string and stores each response through
     * handleStarAllianceAirportResponse.
     */
    private fun loadStarAllianceAirports() {
        if (!DateUtils.hasTimeExceededThreshold(
                aiDataStore.starAllianceAirportsLastUpdatedTime,
                4
            )
        ) {
            return
        }
        viewModelScope.launch {
            quadeTraUseCaseProvider("").collect { response ->
                handleStarAllianceAirportResponse(response.data)
            }
        }
    }






    /**
     * Every emission of the multi-city request goes straight to handleFlightSearchResponse with
     * the same details and membership data.
     */
    internal suspend fun multiCityFlightSearch(
        flightBookingDetails: FlightBookingDetails,
        memberShipData: MembershipDetails.ResponsePayload.MyMembershipData?,
    ) =
        bookFlightUseCase.getMultiCityDataFromServer(details = flightBookingDetails)
            .collect { state ->
                handleFlightSearchResponse(
                    flightBookingDetails,
                    state,
                    memberShipData
                )
            }


    /**
     * For a round trip with both dates given, each fare is keyed by its return date; otherwise by
     * its departure date. Fares without that date are dropped, and a missing price value or unit
     * becomes an empty string. The currency comes from the first fare that has one, and a null
     * response gives an empty list with a null currency.
     */
    private fun retrieveFareForCalendar(
        fareCalendarResponse: FareCalendarResponse?,
        departureDate: LocalDate? = null,
        returnDate: LocalDate? = null,
        tripType: TripType
    ): CalendarFareData {
        val isRoundTrip = tripType == TripType.ROUND_TRIP

        val fares = fareCalendarResponse?.data?.fares?.mapNotNull { fare ->
            val dateStr = when {
                departureDate != null && returnDate != null && isRoundTrip -> fare.returnDate
                else -> fare.departureDate
            }

            dateStr?.let {
                Triple(
                    first = it,
                    second = fare.totalPrice?.priceLabel?.value.orEmpty(),
                    third = fare.totalPrice?.priceLabel?.unit.orEmpty()
                )
            }
        }.orEmpty()

        val currency = fareCalendarResponse?.data?.fares
            ?.firstOrNull { it.totalPrice?.currency != null }?.totalPrice?.currency

        return CalendarFareData(fares, currency)
    }

    /**
     * True only for a logged-in user paying "CP" on a trip that is not multi-city; a logged-out
     * "CP" search falls to the later branches in searchFlightInvoke.
     */
    private fun shouldUseCashPlusPoint(flightBookingDetails: FlightBookingDetails): Boolean {
        if (!uiState.value.isUserLoggedIn) return false
        return !(flightBookingDetails.payBy != "CP" || flightBookingDetails.tripType == TripType.MULTI_CITY)
    }

    /**
     * Runs on the Default dispatcher. orderConfirmed is set before parsing, so it stays set even
     * if parsing fails. The trip is read from data.pageTripData with Gson, and nothing more
     * happens without a trip id and a last name for the first traveler, or when the trip is
     * already stored. Otherwise loading is turned on and refreshTrips gets the failure text and
     * two callbacks. Exceptions are only printed.
     */
    fun addTripDetailsToDB(tripDataString: String, shouldNotifyWithSound: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            aiDataStore.orderConfirmed = true
            try {
                val isSharedFlow = JSONObject(
                    JSONObject(tripDataString).get("data").toString()
                )
                    .get("pageTripData").toString()
                val tripData = Gson().fromJson(isSharedFlow, TripData::class.java) as TripData

                val tripId: String? = tripData.id
                val lastName: String? =
                    tripData.travelers?.firstOrNull()?.names?.firstOrNull()?.lastName

                if (tripId.isNullOrEmpty() || lastName.isNullOrEmpty()) return@launch

                val isExists: Boolean = myTripUseCase.isTripAlreadyAdded(tripId)
                if (isExists) return@launch

                _uiState.update { state->
                    state.copy(isLoading = true)
                }
                myTripUseCase.refreshTrips(
                    tripId,
                    lastName,
                    "Failed to add trip. Please add it manually from My Trips",
                    BookFlightViewModelAddTripDetailsToDB12(lastName, tripId, this@BookFlightViewModel),
                    BookFlightViewModelAddTripDetailsToDB13(this@BookFlightViewModel)
                )
                // The sound plays only after refreshTrips returns, and only on the paths that
                // reach this point.
                if (shouldNotifyWithSound) AIUtils.notifyUserWithSound(context, R.raw.payment_success)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets route, route data, booking details and web-view data, but keeps login status,
     * concession list, recent searches and the other flags.
     */
    fun clearBookFlightUIState(){
        _uiState.update { state->
            state.copy(
                route = BookFlightRoute.BOOK_FLIGHT,
                data = null,
                flightBookingDetails = FlightBookingDetails(),
                webViewData = null,
                isLoading = false
            )
        }
    }

    fun clearFareCalendarData() {
        _uiState.update { state -> state.copy(calendarFareData = null)}
    }

    /**
     * The dates become one empty pair rather than an empty list, so code reading the first entry
     * still finds a pair.
     */
    fun clearFlightBookingDetailsSelectedDates() {
        _uiState.update { state -> state.copy(
            flightBookingDetails = state.flightBookingDetails.copy(
                selectedDates = listOf(Pair(null, null)),
            ),
            calendarFareData = null
        ) }
    }

    /**
     * With both airports cleared, the following updateConcessions call falls back to the "DOM"
     * category list.
     */
    fun clearFromAndToAirport() {
        _uiState.update { state -> state.copy(
            flightBookingDetails = state.flightBookingDetails.copy(
                airportList = listOf(Pair<AirportDetails?, AirportDetails?>(null, null)),
            )
        ) }
        updateConcessions()
    }

    fun clearTicketNumber() {
        _uiState.update { state -> state.copy(adultToMinorToken = null)}
    }

    /**
     * Keeps only the first leg's origin, so any further multi-city legs are dropped; unlike
     * clearFromAndToAirport, concessions are not refreshed here.
     */
    fun clearToAirport() {
        _uiState.update { state ->
            state.copy(
                flightBookingDetails = state.flightBookingDetails.copy(
                    airportList = listOf(
                        Pair<AirportDetails?, AirportDetails?>(
                            state.flightBookingDetails.airportList?.firstOrNull()?.first,
                            null
                        )
                    )
                ),
            )
        }
    }

    /**
     * onSuccess is reached only through the lambda handed to BookFlightViewModelDoLogout11, which
     * goes to performLogoutActions.
     */
    fun doLogout(onLogoutComplete: UpdateLogoutAPICallback) {
        viewModelScope.launch {
            authenticationUseCase.performLogoutActions(
                BookFlightViewModelDoLogout11(this@BookFlightViewModel) {
                    onLogoutComplete.onSuccess()
                }
            )
        }
    }

    suspend fun getClassTypeFromDbFilterByName(className: String): ClassType? =
        bookFlightUseCase.repository.getClassTypeByName(className)





    /**
     * Each emission replaces the cached categories and rebuilds the list for category "D";
     * collectLatest drops unfinished handling of an older emission.
     */
    fun initConcession() {
        viewModelScope.launch {
            bookFlightUseCase.repository.observeConcessionTypes().collectLatest {
                concessionTypesDetail = it
                getConcessionTypesOfCategoryAndUpdateState("D")

            }
        }

    }
    /**
     * Takes the concession types of the chosen category that have a class link for the selected
     * class, and builds each with that link's cff and corporate codes. With Economy selected, type
     * A linked to Economy and Business and type B linked only to Business, the result is [default,
     * A]. A non-empty list gets the default entry at index 0, and an empty list hides the row. The
     * current concession survives only when an entry matches both its category and code; otherwise
     * the default is used.
     */
    fun getConcessionTypesOfCategoryAndUpdateState(selectedCategory: String) {
        val selectedClass = _uiState.value.flightBookingDetails.classType?.classValue
        val currentConcession = _uiState.value.flightBookingDetails.concessionDetails

        var concessionType = concessionTypesDetail.find {
            it.concessionCategory?.category == selectedCategory
        }

         val filteredList = concessionType?.concessionTypeEntities?.mapNotNull {
           val classLink=  it.concessionClassTypes.firstOrNull { it.classValue==selectedClass }
                 classLink?.let { _classLink ->
                     ConcessionDetails(
                         concessionId = it.concessionTypeEntity.id,
                         title = it.concessionTypeEntity.concessionTypeName ?: "",
                         concessionaryCode = it.concessionTypeEntity.concessionCode ?: "",
                         concessionCategory = concessionType?.concessionCategory?.category ?: "",
                         cffCode = _classLink.cffCode,
                         corporateCode  = _classLink.corporateCode
                     )
                 }


        } ?: emptyList()

        val finalList = filteredList.toMutableList()

        if (finalList.isNotEmpty()) {
            finalList.add(0, ConcessionDefaults.defaultConcessionDetails)
        }

        val isCurrentValid = finalList.any {
            it.concessionCategory == currentConcession?.concessionCategory &&
                    it.concessionaryCode == currentConcession?.concessionaryCode
        } && currentConcession != null

        val newConcession = if (isCurrentValid) currentConcession else ConcessionDefaults.defaultConcessionDetails

        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    concessionDetails = newConcession,
                ),
                showConcession = finalList.isNotEmpty(),
                concessionList = finalList
            )


        }
    }

    /**
     * An empty emission leaves the previous list in state rather than clearing it.
     */
    fun getRecentSearchesFromDB() {
        viewModelScope.launch {
            bookFlightUseCase.repository.observeBookingsFromDb()
                .collect { searches ->
                    if (searches.isNotEmpty()) {
                    _uiState.update { state ->
                        state.copy(
                            recentFlightBookingSearches = searches
                        )
                    }
                    }
                }
        }
    }

    /**
     * Inside the launched coroutine the server fetch runs only after the class-type collection in
     * initClassTypesAndConcessions ends. getRecentSearchesFromDB starts its own coroutine and does
     * not wait for either.
     */
    suspend fun initAPIAndDBCalls() {
        viewModelScope.launch {
            initClassTypesAndConcessions()
            bookFlightUseCase.repository.getConcessionTypesFromServerAndInsertToDb()
        }
        getRecentSearchesFromDB()

    }

    /**
     * data must be FlightScheduleTravelData, and any other type throws on the cast. The new
     * details carry only trip type, one leg, dates and the current concession; everything else
     * takes the FlightBookingDetails defaults.
     */
    fun invokeFlightScheduleSearchFlight(data: Any, bookFlightUIState: BookFlightUIState) {
        val uiState = bookFlightUIState
        data as FlightScheduleTravelData
        val flightBookingDetails = FlightBookingDetails(
            tripType = data.tripType,
            airportList = listOf(
                Pair(
                    data.fromAirport,
                    data.toAirport
                )
            ),
            selectedDates = listOf(
                Pair(
                    first = data.travelDate?.first,
                    second = data.travelDate?.second
                )
            ),
            concessionDetails = uiState.flightBookingDetails.concessionDetails
        )
        searchFlight(flightBookingDetails)
    }

    /**
     * Airports and class are looked up before the search starts. Each passenger count falls back
     * on its own: adult "2", child "x" and no infant give (2, 0, 0). A missing class name is
     * looked up as an empty string.
     */
    suspend fun invokeLoyaltyAppPushSearchFlight(data: Any?, bookFlightUIState: BookFlightUIState) {
        val uiState = bookFlightUIState
        data as BookFlightLoyaltyAppPushData
        val flightBookingDetails = FlightBookingDetails(
            tripType = data.tripType ?: TripType.ROUND_TRIP,
            airportList = listOf(
                Pair(
                    data.origin?.let { getAirportDetailsSuspend(it) },
                    data.destination?.let { getAirportDetailsSuspend(it) }
                )
            ),
            selectedDates = listOf(
                Pair(
                    first = data.startDate?.let { DateUtils.convertDateToMillis(it) },
                    second = data.returnDate?.let { DateUtils.convertDateToMillis(it) }
                )
            ),
            passengerDetails = Triple(
                data.adult?.toIntOrNull() ?: 1,
                data.child?.toIntOrNull() ?: 0,
                data.infant?.toIntOrNull() ?: 0
            ),
            classType = getClassTypeFromDbFilterByName(data.classType?:""),
            concessionDetails = uiState.flightBookingDetails.concessionDetails
        )
        searchFlight(flightBookingDetails)
    }

    fun isFromNotificationScreen(fromNotification: Boolean) {
        _uiState.update {
            it.copy(
                isFromNotification = fromNotification
            )
        }
    }


    /**
     * Returns false when either airport is missing, and true unless both country codes are "IN":
     * IN to IN gives false, IN to AE gives true.
     */
    fun isInternationalFlight(
        firstAirport: AirportDetails?,
        secondAirport: AirportDetails?
    ): Boolean {
        if (firstAirport != null && secondAirport != null) {
            val isDomestic =
                (firstAirport.countryCode == "IN" && secondAirport.countryCode == "IN")
            return !isDomestic
        }
        return false
    }



    /**
     * The "STU" concession zeroes children and infants and keeps the adult count; any other
     * concession leaves passengers as they are.
     */
    fun onConcessionOptionChanged(selectedConcession: ConcessionDetails) {
        _uiState.update {
            if (selectedConcession.concessionaryCode == "STU") {
                it.copy(
                    flightBookingDetails = it.flightBookingDetails.copy(
                        passengerDetails = it.flightBookingDetails.passengerDetails.copy(
                            second = 0,
                            third = 0
                        ),
                        concessionDetails = selectedConcession
                    )
                )
            } else {
                it.copy(
                    flightBookingDetails = it.flightBookingDetails.copy(
                        concessionDetails = selectedConcession
                    )
                )
            }
        }
    }

    fun onDialogueDismiss() {
        _uiState.update {
            it.copy(
                error = null
            )
        }
    }

    fun onPassengerDataUpdated(selectedPassengerDetails: Triple<Int, Int, Int>) {
        val updatedPassengers = selectedPassengerDetails
        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    passengerDetails = updatedPassengers
                )
            )
        }
    }

    /**
     * Choosing points zeroes infants and starts the airport refresh, which still checks its own
     * time threshold; other options keep passengers unchanged.
     */
    fun onPaymentModeChanged(paymentOption: PaymentOption) {
        val isPoint = paymentOption == PaymentOption.POINT

        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    passengerDetails = if (isPoint) {
                        it.flightBookingDetails.passengerDetails.copy(third = 0)
                    } else {
                        it.flightBookingDetails.passengerDetails
                    },
                    payBy = PaymentOptionMapper.map(paymentOption)
                )
            )
        }

        if (isPoint) {
            loadStarAllianceAirports()
        }
    }

    /**
     * The value is passed to the repository and then used to drop every recent search with that id
     * from state, both inside the coroutine after the repository call returns.
     */
    fun removeTripDetails(position: Int) {
        val recentSearchItemId = position
        viewModelScope.launch {
            bookFlightUseCase.repository.refreshBookings(recentSearchItemId)
            _uiState.update {
                it.copy(recentFlightBookingSearches = _uiState.value.recentFlightBookingSearches?.filterNot { details ->
                    details.id == recentSearchItemId
                })
            }
        }
    }

    fun resetInitialTripType() {
        _uiState.update {
            it.copy(
                initialTripType = false
            )
        }
    }

    /**
     * Replaces the whole booking details with the built object, then looks up the image for the
     * last leg's arrival airport and refreshes concessions.
     */
    fun saveFlightBookingDetails(
        multiFlightDetails: Map<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
        passengers: Triple<Int, Int, Int>,
        selectedClass: ClassType?
    ) {
        val flightBookingDetails = buildFlightBookingDetails(
            multiFlightDetails = multiFlightDetails.toMutableMap(),
            passengers = passengers,
            selectedClass = selectedClass
        )

        _uiState.update {
            it.copy(
                flightBookingDetails = flightBookingDetails
            )
        }
        // No image lookup happens when the last leg has no arrival airport code.
        flightBookingDetails.airportList?.lastOrNull()?.second?.airportCode?.let { airportCode ->
            updateDestinationAirportImage(airportCode)
        }
        updateConcessions()
    }

    fun saveSelectedCalendarDateForRoundTrip(startDate: LocalDate?, endDate: LocalDate?) {
        _uiState.update {
            it.copy(
                saveSelectedCalendarDateForRoundTrip = startDate to endDate
            )
        }
    }

    /**
     * A logged-out user, or a cash or unset payment, searches directly; logged-in searches with
     * any other payment first go through the minor-turned-adult check.
     */
    fun searchFlight(
        flightBookingDetails:
        FlightBookingDetails
    ) {
        if (!uiState.value.isUserLoggedIn || flightBookingDetails.payBy == null || flightBookingDetails.payBy == "C") {
            searchFlightInvoke(flightBookingDetails = flightBookingDetails)
        } else {
            searchFlightCheckForMinorAdult(flightBookingDetails)
        }
    }


    /**
     * The flag comes from the decoded id token; a failed credential read counts as not set and the
     * search runs normally. With the flag set, a ticket number routes to the minor-upgrade web
     * view, keeps the ticket in adultToMinorToken and skips the search. No ticket or an error
     * searches normally. LOADING does nothing, so the spinner stays on.
     */
    fun searchFlightCheckForMinorAdult(flightBookingDetails: FlightBookingDetails) {
        viewModelScope.launch {
            val credentialResult =
                when (val result =
                    oktaManager.getCredentials()) {
                    is CredentialResult.Success -> {
                        AIUtils.extractedJwtTokenToData(result.credentials.idToken)
                    }

                    else -> null
                }
            if (credentialResult?.userMetadata?.minorTurnedAdult == true) {
                showLoading(true)
                getMinorUseCase.getTicket().apply {
                    when (this.status) {
                        Status.SUCCESS -> {
                            showLoading(false)
                            if (this.data?.ticketNumber != null) {
                                _uiState.update {
                                    it.copy(
                                        route = BookFlightRoute.WEB_VIEW,
                                        webViewData = Triple(
                                            BookFlightUIState.WebViewPageHeader.MinorUpdate ,
                                            "https://www.airline.example/in/en/maharaja-club/upgrade-minor-account.html?utm_medium=email&utm_campaign=minor_adult_sign-in&ticket=${this.data.ticketNumber}",
                                            emptyMap()
                                        ),
                                        adultToMinorToken = this.data.ticketNumber

                                    )
                                }
                            } else {
                                searchFlightInvoke(flightBookingDetails)
                            }
                        }
                        Status.ERROR -> {
                            searchFlightInvoke(flightBookingDetails)
                        }

                        Status.LOADING -> {}
                    }
                }
            } else {
                searchFlightInvoke(flightBookingDetails)
            }
        }
    }

    /**
     * The first matching rule wins: multi-city searches ignore payment, then logged-in "CP" uses
     * cash plus points, then "M" uses points, and everything else is a regular search. A logged-in
     * round trip paying "CP" gets cash plus points, while the same search logged out is a regular
     * search.
     */
    fun searchFlightInvoke(flightBookingDetails: FlightBookingDetails) {
        if (isSearchInProgress) return
        isSearchInProgress = true

        val searchFunction: suspend (FlightBookingDetails, MyMembershipData?) -> Unit = when {
            flightBookingDetails.tripType == TripType.MULTI_CITY -> MultiCityFlightSearchFunction(this)
            shouldUseCashPlusPoint(flightBookingDetails) -> FlightSearchCashPlusPointFunction(this)
            flightBookingDetails.payBy == "M" -> FlightSearchForPointsBookingFunction(this)
            else -> FlightSearchFunction(this)
        }


        // A logged-out user searches with no membership data. When logged in, a cash or unset
        // payment with no valid credentials also searches without it; every other case fetches
        // membership details, and the collector runs the chosen function with them.
        viewModelScope.launch {
            if (!uiState.value.isUserLoggedIn) {
                searchFunction(flightBookingDetails, null)
                return@launch
            }
            val credentialResult = when (val result = oktaManager.getCredentials()) {
                is CredentialResult.Success -> result
                else -> null
            }
            // Without valid credentials, a cash (or unset) payment searches without membership details
            val shouldCallApi = when (flightBookingDetails.payBy) {
                "C", null -> credentialResult != null
                else -> true
            }
            if (!shouldCallApi) {
                searchFunction(flightBookingDetails, null)
                return@launch
            }

            loyaltyUseCaseProvider.getMyMembershipDetailsFromServer()
                .collect(SearchFlightCollector(this@BookFlightViewModel, this, flightBookingDetails, searchFunction))
        }
    }




    /**
     * Clears the calendar first, so no old prices show while loading, and cancels any earlier
     * fetch. The first window keeps the data of the last SUCCESS result. Later windows run only if
     * that succeeded, and each is merged into the data so far. Two subsequent calls from day D
     * fetch windows starting on D, D+62 and D+124.
     */
    fun searchInstanceFareForCalender(
        departureDate: LocalDate?,
        returnDate: LocalDate?,
        duration: Int?,
        range: Int?,
        numberOfSubsequentCalls: Int,
        tripType : TripType
    ) {
        clearFareCalendarData()

        // Cancel any ongoing fare calendar job
        fareCalendarJob?.cancel()

        fareCalendarJob = viewModelScope.launch {
            var farePoints : FareCalendarResponse? = null

            // Make the initial request
            val mainFareFlow =
                createFareCalendarApiRequest(departureDate, returnDate, duration, range)
            // A null request, from a missing date or airport, skips the network call, and the
            // calendar is then filled from null data as empty fares.
            val fareCalendarFlow =
                mainFareFlow?.let { appUseCaseProvider.getFareCalendarData(request = it) }

            fareCalendarFlow?.collect { result ->
                if (result.status == Status.SUCCESS) {
                        farePoints = result.data
                }
            }

            // Later windows need data from the first request to merge into, so a failed first
            // request skips them all.
            if (numberOfSubsequentCalls > 0 && farePoints != null) {
                for (i in 0 until numberOfSubsequentCalls) {
                    // Each subsequent request starts 62 days further on
                    val factor = (i + 1) * 62
                    val newDepartureDate = departureDate?.plusDays(factor.toLong())
                    val departureDateString = if(newDepartureDate == null){
                        null
                    }else{
                        DateUtils.formatLocalDateToStringForScheduleApi(newDepartureDate)
                    }
                    // The details in state are read again for each window, so a change made while
                    // fetching affects later windows.
                    val mainFareFlow = if (newDepartureDate == null || departureDateString == null) {
                        null
                    } else {
                        //Need to copy recent departure date sent
                        createFareCalendarApiRequest(newDepartureDate, returnDate, duration, range)?.itinerary?.copy(departureDate = departureDateString)?.let { itinerary ->
                            createFareCalendarApiRequest(newDepartureDate, returnDate, duration, range)?.copy(
                                itinerary = itinerary
                            )
                        }
                    }
                    val fareCalendarFlow =
                        mainFareFlow?.let { appUseCaseProvider.getFareCalendarData(request = it) }
                    fareCalendarFlow?.collect { result ->
                        if (result.status == Status.SUCCESS) {
                                val finalFarePoints : FareCalendarResponse? = result.data

                                finalFarePoints.let {fareCalendarResponse ->
                                    if (fareCalendarResponse != null) {
                                        // A later window without SUCCESS data leaves the data
                                        // gathered so far unchanged.
                                        farePoints = farePoints?.merge(fareCalendarResponse)
                                    }
                                }
                        }
                    }
                }
            }

            // The state is updated once, after every window has finished, and is keyed by the
            // original departure and return dates.
            _uiState.update { currentState ->
                currentState.copy(
                    calendarFareData = retrieveFareForCalendar(
                        farePoints,
                        departureDate,
                        returnDate,
                        tripType
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole booking details with a new object holding only airports and trip type, so
     * passengers, dates, class and payment return to their defaults; a null code skips its lookup
     * and leaves that airport null.
     */
    suspend fun setAirportDataToUIState(trip: TripType, data: Pair<String?, String?>){
        val tripType = trip
        val originAirport = if(data.first == null){
            null
        }else{
            getAirportDetailsSuspend(data.first)
        }
        val destinationAirport = if(data.second == null){
            null
        }else{
            getAirportDetailsSuspend(data.second)
        }
        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails = FlightBookingDetails(
                    airportList = listOf(Pair(originAirport,destinationAirport)),
                    tripType = tripType
                ),
                initialTripType = true
            )
        }
    }

    /**
     * Dates in the link are day offsets from now: the digits taken from the string are added to
     * the current time, so an offset of 3 gives the same time of day three days later. A missing
     * start date means now, and a missing return date means none. Any unparseable passenger count
     * resets all three to (1, 0, 0), and trip type defaults to ONE_WAY.
     */
    suspend fun setDeepLinkDataToUIState(data : BookFlightDeepLinkData){
        val originAirport = getAirportDetailsSuspend(data.origin)
        val destinationAirport = getAirportDetailsSuspend(data.destination)

        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails = FlightBookingDetails(
                    airportList = listOf(Pair(originAirport,destinationAirport)),
                    tripType = data.tripType ?: TripType.ONE_WAY,
                    selectedDates = listOf(Pair(
                        if(data.startDate == null || data.startDate.isEmpty()){
                            System.currentTimeMillis()
                        }else{
                            // Today plus the number of days given in the link
                            val days = ExtensionFunctions.getDigits(data.startDate)
                            val now = System.currentTimeMillis()
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = now
                            calendar.add(Calendar.DAY_OF_YEAR, days)
                            calendar.timeInMillis
                        },
                        if(data.returnDate == null || data.returnDate.isEmpty()){
                            null
                        }else{
                            val days = ExtensionFunctions.getDigits(data.returnDate)
                            val now = System.currentTimeMillis()
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = now
                            calendar.add(Calendar.DAY_OF_YEAR, days)
                            calendar.timeInMillis
                        }
                    )),
                    passengerDetails = try {
                        Triple(
                            data.adult?.toInt() ?: 1,
                            data.child?.toInt() ?: 0,
                            data.infant?.toInt() ?: 0,
                        )
                    }catch (e : NumberFormatException){
                        Triple(1,0,0)
                    }
                ),
                initialTripType = if(data.tripType == null){
                    false
                }else{
                    true
                },
            )
        }
    }


    /**
     * Replaces the booking details using the incoming data. With no passenger counts at all, or
     * any unparseable count, passengers become (1, 0, 0), and otherwise each missing count uses
     * its default. Notification data is kept only when the source is the notification screen; the
     * trip type counts as preset only when one is given.
     */
    suspend fun setExternalDataToUiState(data: BookFlightExternalData) {
        val originAirportDetails = getAirportDetailsSuspend(data.origin)
        val destinationAirportDetails = getAirportDetailsSuspend(data.destination)
        val classType = getClassTypeFromDbFilterByName(data.classType?:"")
        _uiState.update {
            it.copy(flightBookingDetails = FlightBookingDetails(
                tripType = data.tripType?:TripType.ONE_WAY,
                airportList = listOf(Pair(originAirportDetails, destinationAirportDetails)),
                selectedDates = listOf(Pair(
                    first = data.startDate?.let {
                        DateUtils.convertDateToMillis(
                            it
                        )
                    },
                    second = data.returnDate?.let {
                        DateUtils.convertDateToMillis(
                            it
                        )
                    }
                )),
                passengerDetails = try {
                    if (data.adult == null && data.child == null
                        && data.infant == null
                    ) {
                        Triple(1, 0, 0)
                    } else {
                        Triple(
                            first = data.adult?.toInt() ?: 1,
                            second = data.child?.toInt() ?: 0,
                            third = data.infant?.toInt() ?: 0
                        )
                    }
                } catch (e: NumberFormatException) {
                    Triple(1, 0, 0)
                },
                classType = classType,
                promoCode = data.promoCode,
                payBy = data.payBy
            ), initialTripType = data.tripType != null,
                notificationBookData = if(data.fromScreen == FromScreen.NOTIFICATION) data else null)
        }

    }

    /**
     * Airports are looked up one pair at a time, in order, so the legs keep their input order;
     * other details fields return to defaults.
     */
    suspend fun setMultiCityAirportDataToUIState(
        trip: TripType,
        data: List<Pair<String?, String?>>
    ) {
        val tripType = trip
        val airportList = data
        val airportDetailsList = mutableListOf<Pair<AirportDetails?, AirportDetails?>>()
        airportList.forEach {
            val originAirportDetails = getAirportDetailsSuspend(it.first)
            val destinationAirportDetails = getAirportDetailsSuspend(it.second)
            airportDetailsList.add(Pair(originAirportDetails, destinationAirportDetails))
        }

        _uiState.update {
            it.copy(
                flightBookingDetails = FlightBookingDetails(
                    tripType = tripType, airportList = airportDetailsList
                ), initialTripType = true
            )

        }
    }

    /**
     * Maps screen labels to payBy; "Earn Points" and any unknown or null label both give cash.
     */
    fun setPayByToBookFlightDetails(payBy: String?) {
        val points = payBy
        _uiState.update {
            it.copy(
                flightBookingDetails = it.flightBookingDetails.copy(
                    payBy = when (points) {
                        "Earn Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH)
                        "Redeem Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.POINT)
                        "Cash and Points" -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH_PLUS_POINT)
                        else -> PaymentOptionMapper.getPaymentOptionMapper(PaymentOption.CASH)
                    }
                )
            )
        }
    }


    fun setPromoCode(promoCode: String?) {
        // promoCode is set on a new copy of the details, so the state holds a new details instance.
        _uiState.update {
            it.copy(flightBookingDetails = it.flightBookingDetails.copy(promoCode = promoCode))
        }
    }

    fun setRouteAndData(route: BookFlightRoute, data: Any?) {
        _uiState.update { it.copy(route = route, data = data) }
    }

    /**
     * Replaces the entire state, so any update made since the caller read the state it copied is
     * overwritten.
     */
    fun setState(copy: BookFlightUIState) {
        _uiState.value = copy
    }

    fun setVoucherDataToUIState(voucherBookFlightData: VoucherBookFlightData?) {
        _uiState.update {
            it.copy(
                voucherBookFlightData = voucherBookFlightData
            )
        }
    }

    fun showLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    fun showOrHideClassTypeBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showClassTypeBottomSheet = show) }
    }

    fun showOrHideClassTypeNotApplicableAlert(show: Boolean) {
        _uiState.update { it.copy(showClassTypeNotApplicableAlert = show) }
    }

    /**
     * A null argument keeps that airport from the last leg, and the list is reduced to a single
     * leg. The concession lookup uses only the arguments, so it is skipped whenever either
     * argument is null, even if the state holds both airports.
     */
    fun updateAirportSelection(
        originAirport: AirportDetails?,
        destinationAirport: AirportDetails?
    ) {
        _uiState.update {
            it.copy(flightBookingDetails = it.flightBookingDetails.copy(
                airportList = listOf(
                    Pair(
                        originAirport ?: it.flightBookingDetails.airportList
                            ?.lastOrNull()?.first,
                        destinationAirport ?: it.flightBookingDetails.airportList
                            ?.lastOrNull()?.second
                    )
                )
            ))
        }
        findAirportConcessionCategoryAndUpdateState(
            originAirportCode = originAirport?.airportCode,
            destinationAirportCode = destinationAirport?.airportCode
        )

    }
    

/**
 * View model that drives the book-flight screen.
 */



    fun updateClassType(classType: ClassType) {
        // Finds the current concession's category and its concession type, matched by name
        // ignoring case and by exact code, to get that type's class links. The default concession
        // always accepts the class. Any other concession accepts it only if a link has that class
        // value; otherwise the alert shows and nothing changes. When accepted, cff and corporate
        // codes become that link's codes, null when there is no link.
        val concessionDetails =
            _uiState.value.flightBookingDetails.concessionDetails

        val selectedCategory =
            concessionTypesDetail.firstOrNull {
                it?.concessionCategory?.category == concessionDetails?.concessionCategory
            }

        val classTypes =
            selectedCategory
                ?.concessionTypeEntities
                ?.firstOrNull {
                    it.concessionTypeEntity.concessionTypeName?.uppercase() ==
                        concessionDetails?.title?.uppercase() &&
                        it.concessionTypeEntity.concessionCode == concessionDetails?.concessionaryCode
                }?.concessionClassTypes

        val isDefaultConcessionDetails = concessionDetails == ConcessionDefaults.defaultDetails
        val isClassTypeSupported =
            classTypes
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.classValue == classType.classValue } == true

        if (!isDefaultConcessionDetails && !isClassTypeSupported) {
            showOrHideClassTypeNotApplicableAlert(show = true)
            return
        }

        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails =
                    currentState.flightBookingDetails.copy(
                        concessionDetails =
                            currentState.flightBookingDetails.concessionDetails?.copy(
                                cffCode = classTypes?.firstOrNull {
                                    it.classValue == classType.classValue
                                }?.cffCode,
                                corporateCode = classTypes?.firstOrNull {
                                    it.classValue == classType.classValue
                                }?.corporateCode,
                            ),
                        classType = classType,
                    ),
                showClassTypeNotApplicableAlert = false,
                showClassTypeBottomSheet = false,
            )
        }
        // Concessions are refreshed after the class change, so the concession list is rebuilt for
        // the new class.
        updateConcessions()
    }

    /**
     * Airports are read when the coroutine runs, not when this is called, and only the first leg's
     * origin and arrival are used. With both present the route-based lookup runs; otherwise the
     * "DOM" category list is built.
     */
    fun updateConcessions() {
        updateConcessionJob =
            viewModelScope.launch {
                // Let the previous concession update finish first.
                updateConcessionJob?.join()
                val flightAirportListIndex = _uiState.value.flightBookingDetails.airportList
                val originAirportCode = flightAirportListIndex?.firstOrNull()?.first
                val destinationAirportCode =
                    _uiState.value.flightBookingDetails.airportList?.firstOrNull()?.second

                if (originAirportCode != null && destinationAirportCode != null) {
                    findAirportConcessionCategoryAndUpdateState(
                        originAirportCode.airportCode,
                        destinationAirportCode.airportCode,
                    )
                } else {
                    getConcessionTypesOfCategoryAndUpdateState("DOM")
                }
            }
    }

    fun updateDestinationAirportImage(airportCode: String) {
        destinationAirportImageUpdateJob?.cancel()
        destinationAirportImageUpdateJob =
            viewModelScope.launch {
                // Every emission of the lookup goes to AirportImageCollector with this coroutine's
                // scope.
                appUseCaseProvider
                    .getAirportDetails(airportCode)
                    .collect(AirportImageCollector(this, this@BookFlightViewModel))
            }
    }

    /**
     * A null or blank origin does nothing, so the callback is never called; otherwise every
     * emission, whatever its status, goes to SwapFilterCollector with the callback.
     */
    fun updateFilterForSwapClick(
        originAirportCode: String?,
        onSuccessCallback: (Boolean) -> Unit,
    ) {
        if (originAirportCode.isNullOrBlank()) return

        viewModelScope.launch {
            appUseCaseProvider
                .getOriginBasedDestinations(originAirportCode)
                .collect(SwapFilterCollector(onSuccessCallback))
        }
    }

    /**
     * The passed object is changed in place before being stored. For a logged-out user, a points
     * search becomes cash and its airports are cleared, and a cash-plus-points search becomes cash
     * with its airports kept. Concessions are then refreshed for the stored airports.
     */
    fun updateFlightBookingDetailsFromRecentSearch(flightBookingDetails: FlightBookingDetails?) {
        if (flightBookingDetails == null) return
        if (!_uiState.value.isUserLoggedIn) {
            if (flightBookingDetails.payBy == PaymentOptionMapper.toPayBy(PaymentOption.POINT)) {
                flightBookingDetails.payBy = PaymentOptionMapper.toPayBy(PaymentOption.CASH)
                flightBookingDetails.airportList = listOf(Pair(null, null))
            } else if (flightBookingDetails.payBy ==
                PaymentOptionMapper.toPayBy(PaymentOption.CASH_PLUS_POINT)
            ) {
                flightBookingDetails.payBy =
                    PaymentOptionMapper.toPayBy(PaymentOption.CASH)
            }
        }
        _uiState.update { currentState ->
            currentState.copy(
                flightBookingDetails = flightBookingDetails,
                initialTripType = true,
            )
        }
        updateConcessions()
    }

    fun updateLoyaltyUserPreference(
        membershipId: String,
        phoneNumber: String,
    ) {
        // The call runs only when AIUtils.shouldSyncAPI allows it for the stored last-call time
        // and the value 90; every emission is handled by LoyaltyPreferenceCollector.
        if (!AIUtils.shouldSyncAPI(
                aiDataStore.lastLoyaltyUserPreferenceApiCalledTime,
                90,
            )
        ) {
            return
        }
        viewModelScope.launch {
            loyaltyUseCaseProvider
                .getAndUpdateLoyaltyUserPreferences(membershipId = membershipId, phoneNumber = phoneNumber)
                .collect(LoyaltyPreferenceCollector)
        }
    }

    fun updateMinorToAdultInfoMessageFlag(shouldShow: Boolean) =
        _uiState.update { currentState ->
            currentState.copy(showMinorToAdultInfoMessageFlag = shouldShow)
        }

    /**
     * Being connected clears any error, including a search error still on screen; being offline
     * replaces it with "Network error".
     */
    fun updateNetworkError(isConnected: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                error = if (isConnected) null else "Network error",
            )
        }
    }

    /**
     * The flag is read when a search starts and again when the form is built, so changing it in
     * between changes the form's shape.
     */
    fun updateUserLoginStatus(loggedIn: Boolean) =
        _uiState.update { currentState ->
            currentState.copy(isUserLoggedIn = loggedIn)
        }
}

