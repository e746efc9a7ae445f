/*
 * Turns trip bookings, both stored and freshly fetched, into the data the trip screens show, and
 * keeps the local trip store in step with the back end. Refreshes run through retrieveTripDetails
 * or observeTripsByPnrLastName: mapRefreshResource and mapToTripsData map each response, the
 * stored copy is deleted, the new one is saved, and TripRefreshCollector runs. resolveCheckInState
 * works out each bound's check-in state from the API's opening and closing times or from the time
 * left to departure, and getTripCardCheckInState combines these states across bounds. Prices,
 * passenger rows and boarding passes come from the companion helpers and processBoardingPasses,
 * while push registration depends on the stored isRegisterTripCalled flag.
 */
package app.mytrip.usecase

import boardingpass.data.BoardingPassDataSource
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import app.datastore.PreferenceStore
import app.dining.data.DiningMenuRepository
import javax.inject.Provider
import app.flightstatus.FlightStatusUseCase
import mytrip.MyTripUseCaseProvider
import app.mytrip.repository.MyTripRepository
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import javax.inject.Inject
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassResponsePayLoad
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalDepartureDate
import textutil.concat
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.PaymentData
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.StatusTypeEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.Trips
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import app.util.TripStatus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.core.helper.enums.getRequestData
import com.solvotia.airindia.ui.features.mytrip.core.models.Amounts
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.Contacts
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TotalFareTable
import com.solvotia.airindia.ui.features.mytrip.core.models.TravelDocuments
import com.solvotia.airindia.ui.features.mytrip.core.models.Travelers
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardCheckInStatus
import com.solvotia.airindia.ui.features.mytrip.core.models.TripCardCheckInStateEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.getArrivalDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.utcArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.LegSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.getDuration
import com.solvotia.airindia.ui.features.mytrip.core.models.localDepartureDate
import com.solvotia.airindia.ui.features.mytrip.core.models.localArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInClosingTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInOpeningTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getDepartureDateUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate
import com.solvotia.airindia.ui.features.mytrip.core.models.isNewCheckInTimeAvailableFromAPI
import com.solvotia.airindia.ui.core.helper.CheckInStatus
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.LegDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.LoyaltyTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.ShareTripDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.Flow
import app.util.FormatUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solvotia.airindia.ui.features.mytrip.core.models.JourneyElements
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripResponsePayload
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.helper.Logger
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
// Trip use cases. Holds the injected repositories and use cases, and loads
// flight menus for the legs of a trip flown under airline code "AI".

class MyTripUseCase @Inject constructor(
    private val appUseCaseProvider: AppUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    private val deleteBaggageDetailsUseCase: BaggageTrackerDeleteDataUseCase,
    private val getPnrBaggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val boardingPassUseCaseProvider: BoardingPassDataSource,
    internal val flightStatusUseCaseProvider: FlightStatusUseCase,
    internal val myTripRepository: MyTripRepository,
    private val renreDorUseCaseProvider: DiningMenuRepository,
    private val loyaltyUseCaseProvider: Provider<LoyaltyUseCaseProvider>

) : MyTripUseCaseProvider {

    // The other names the members use for the injected dependencies above.
    internal val tripRepository get() = myTripRepository
    /**
     * airportRepository is the injected AppUseCaseProvider; its updateProfile serves as the
     * airport lookup by code and supplies countryCode and airportName to isInternational,
     * getShareData and the trip card.
     */
    private val airportRepository get() = appUseCaseProvider
    internal val apiClient get() = boardingPassUseCaseProvider
    internal val diningMenuRepository get() = renreDorUseCaseProvider
    /**
     * clock is the dining menu repository under another name; isFlightStatusPending reaches
     * fetchMenuForFlight through it.
     */
    private val clock get() = renreDorUseCaseProvider
    private val dataStore get() = aiDataStore
    internal val baggageDetailsUseCase get() = getPnrBaggageDetailsUseCase
    internal val baggageDeleteUseCase get() = deleteBaggageDetailsUseCase

    /**
     * Walks the trip's legs in list order and skips legs of any other airline. For each remaining
     * leg it builds a menu request. If the route search finds routes, the first route's menu codes
     * are collected; if it finds none, the whole menu for that flight is fetched and stored. A
     * null trip or leg list does nothing.
     */
    suspend fun loadFlightMenus(tripsData: TripsData?) {
        tripsData?.legsList?.forEach { leg ->
            if (leg.airlineCode == "AI") {
                val flightMenuRequest = leg.toFlightMenuRequest()
                // Look up routes by flight number and date
                val flightRoutes = renreDorUseCaseProvider.searchFlightRoutes(
                    flightMenuRequest.flightNumber,
                    flightMenuRequest.flightDate
                )

                // Only the first returned route is read, even when the search gives several.
                if (flightRoutes.isNotEmpty()) {
                    // Codes are appended cabin by cabin, so collectMenuDetails handles first-class
                    // codes before business, premium economy and economy. A code that appears
                    // under two cabins stays in the list twice and is checked again there.
                    val combinedMenuCode = ArrayList<String>().apply {
                        addAll(flightRoutes.firstOrNull()?.firstClassMenuCode.orEmpty())// Priority: 1st Class
                        addAll(flightRoutes.firstOrNull()?.businessClassMenuCode.orEmpty()) // Then Business Class
                        addAll(flightRoutes.firstOrNull()?.premiumEconomyClassMenuCode.orEmpty()) // Then Premium Economy
                        addAll(flightRoutes.firstOrNull()?.economyClassMenuCode.orEmpty()) // Then Economy
                    }
                    collectMenuDetails(combinedMenuCode)
                } else {
                    // No routes found: fetch and store the menu data for this flight
                    fetchAndInsertFlightMenuData(flightMenuRequest)
                }
            }
        }
    }

    // Builds a boarding pass for every payload entry that is not inhibited, hands each valid one
    // to the data source by its journey element id, and finally passes on the whole list.
    internal suspend fun processBoardingPasses(
        boardingPassesPayload: ArrayList<BoardingPassResponsePayLoad>?,
        tripsData: TripsData
    ) {
        // Collects only the passes that pass isValid. The list goes to the data source even when
        // it is empty, including when the payload list is null.
        val boardingPassList = arrayListOf<BoardingPass>()
        boardingPassesPayload?.forEach { boardingPassesResponsePayLoad ->
            if (!boardingPassesResponsePayLoad.result.equals("inhibited")) {
                // Only the entry's first journey element id links it to a leg, a passenger and a
                // journey element; any further ids are not used.
                val journeyElementID =
                    boardingPassesResponsePayLoad.journeyElementIds?.firstOrNull()
                val legs = tripsData.legsList?.firstOrNull {
                    it.journeyElementIds?.contains(journeyElementID) == true
                }
                // The passenger is the one whose journeyApiPersonalId equals the
                // journeyTravellerId of the journey element with that id. That journey element
                // lookup runs again for each passenger tried.
                val paxTable = tripsData.paxList?.firstOrNull {
                    val journeyElements =
                        tripsData.journeyElements?.firstOrNull { it.journeyElementID == journeyElementID }
                    journeyElements?.journeyTravellerId == it.journeyApiPersonalId
                }
                val boardingPassDetails =
                    boardingPassesResponsePayLoad.boardingPassDataResponse?.firstOrNull()?.boardingPassData

                // The name is taken from the first name entry of the boarding pass's traveler.
                val firstName = boardingPassDetails?.traveler?.names?.firstOrNull()?.firstName
                val lastName = boardingPassDetails?.traveler?.names?.firstOrNull()?.lastName

                // The name comes from the boarding pass when both its first and last names are
                // present. Otherwise it comes from the stored passenger row: those names are
                // decrypted with the GCM routine, and the joined name is encrypted again with
                // encryptStringWithAES. With neither, the name is null. The terminal falls back
                // from the pass to the leg, and isMissingPasses is false when no journey element
                // matches.
                val boardingPass =
                    BoardingPass(
                        boardingPassId = boardingPassDetails?.orderId ?: "",
                        journeyId = journeyElementID,
                        qrCodeNew = boardingPassDetails?.barcodeStream,
                        flightNumber = concat(
                            legs?.airlineCode,
                            legs?.flightNumber
                        ),
                        departureCode = legs?.departureCode,
                        arrivalCode = legs?.arrivalCode,
                        name =
                            if (firstName != null && lastName != null) AIUtils.encryptStringWithAES("$firstName $lastName")
                            else if (paxTable?.firstName != null) AIUtils.encryptStringWithAES(
                                "${AIUtils.decryptStringAESWithGCM(paxTable.firstName)} ${
                                    AIUtils.decryptStringAESWithGCM(paxTable.lastName)
                                }"
                            ) else null,
                        seat = boardingPassDetails?.legs?.firstOrNull()?.seat?.seatNumber,
                        classType = boardingPassDetails?.legs?.firstOrNull()?.seat?.cabin,
                        eTicketNumber = boardingPassDetails?.ticketNumber,
                        boardingDate = DateUtils.convertTimestampToString(
                            timestamp = boardingPassDetails?.legs?.firstOrNull()?.boardingDateTime,
                            inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            outputFormat = "yyyyMMddHHmmss"
                        ),
                        arrivalDate = legs?.getLocalArrivalDate(),
                        departureDate = legs?.getLocalDepartureDate(),
                        terminal = boardingPassDetails?.flight?.departure?.terminal
                            ?: legs?.departureTerminal,
                        gate =
                            boardingPassDetails?.legs?.firstOrNull()?.boardingGate,
                        boardingNo = boardingPassDetails?.sequenceNumber,
                        boardingPassString = boardingPassesResponsePayLoad.boardingPassDataResponse.toString(),
                        imgUrl = "",
                        departureCityName = legs?.departureCityName ?: "",
                        arrivalCityName = legs?.arrivalCityName ?: "",
                        frequentFlyer = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.cardNumber,
                        companyCode = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.companyCode,
                        allianceTierLevel = boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.allianceTierLevel,
                        tierLevel =  boardingPassDetails?.frequentFlyerCards?.firstOrNull()?.tierLevel,
                        hasPsaPreCheck =  boardingPassDetails?.priorities?.tsaPreCheck,
                        isMissingPasses =  tripsData.journeyElements?.firstOrNull{element-> element.journeyElementID == journeyElementID}?.isMissingPasses ?: false
                        ,
                        nameType =  boardingPassDetails?.traveler?.names?.firstOrNull()?.nameType,
                        arrivalTerminal = boardingPassDetails?.flight?.arrival?.terminal,
                        zoneInfo = boardingPassDetails?.priorities?.boardingGroup,
                        myTripReference = tripsData.pnr ?: ""
                    )
                // Only valid passes reach the data source. updateSeat is called with the entry's
                // first journey element id before the pass joins the list.
                if(boardingPass.isValid) {
                    val journeyElementIds = boardingPassesResponsePayLoad.journeyElementIds?.firstOrNull()
                    apiClient.updateSeat(journeyElementIds)
                    boardingPassList.add(boardingPass)
                }
            }
        }
        // Called once after the loop, with every valid pass collected from the whole payload.
        apiClient.sendBoardingPassesByEmail(boardingPasses = boardingPassList)
    }

    /**
     * Maps a two-letter segment status code to its label resource. Matching is exact and
     * case-sensitive, and an unknown code gives null. "HK" shares the confirmed label with
     * StatusTypeEnum.CONFIRMED in getStatusTextResId.
     */
    fun getStatusCodeResId(code: String): Int? {
        return when (code) {
            "NO" -> R.string.nn_upper
            "RR" -> R.string.requested_upper
            "UC" -> R.string.unconfirmed_upper
            "NN" -> R.string.need_upper
            "SB" -> R.string.sold_upper
            "SA" -> R.string.sale_upper
            "OK" -> R.string.ok_upper
            "HK" -> R.string.confirmed
            "KK" -> R.string.kk_upper
            "UN" -> R.string.un_upper
            "US" -> R.string.us_upper
            "LL" -> R.string.ll_upper
            "LH" -> R.string.lh_upper
            "KL" -> R.string.kl_upper
            "LP" -> R.string.lp_upper
            "HN" -> R.string.hn_upper
            "HH" -> R.string.hh_upper
            "ON" -> R.string.status_on
            "HL" -> R.string.status_hl
            "GL" -> R.string.status_gl
            "GC" -> R.string.status_gc
            "GK" -> R.string.gk_upper
            else -> null
        }
    }

    /**
     * Only three statuses have labels; NONE and any other value give null. WAITLISTED reuses the
     * label shown for code "LL".
     */
    fun getStatusTextResId(status: StatusTypeEnum): Int? {
        return when (status) {
            StatusTypeEnum.CONFIRMED -> R.string.confirmed
            StatusTypeEnum.WAITLISTED -> R.string.ll_upper
            StatusTypeEnum.CANCELLED -> R.string.cancelled_upper
            else -> null
        }
    }


    /**
     * Builds a list of [Pair<Int, String?>] representing the price breakdown for a trip.
     *
     * Each item includes a label and its associated value.
     *
     * @param data The complete [PaymentData] including base fare, taxes, fees, and additional services.
     *
     * @return A list of pairs where:
     *  - `first` is the string resource ID for the label (e.g., base, tax, fee, ancillary).
     *  - `second` is the currency followed by the formatted amount.
     */
    fun buildPriceBreakdown(data: PaymentData): ArrayList<Pair<Int, String?>> {
        val list = ArrayList<Pair<Int, String?>>()

        // Base Fare
        if (!data.base?.price.isNullOrEmpty() || !data.base?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.base,
                    "${data.base?.currency}"
                            + " ${
                        data.base?.price?.let {
                                it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Taxes
        if (!data.totalTaxes?.price.isNullOrEmpty() || !data.totalTaxes?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.charges_tax,
                    "${data.totalTaxes?.currency} ${
                        data.totalTaxes?.price?.let { it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Fees
        if (!data.totalFees?.price.isNullOrEmpty() || !data.totalFees?.currency.isNullOrEmpty()) {
            list.add(
                Pair(
                    R.string.fees,
                    "${data.totalFees?.currency} ${
                        data.totalFees?.price?.let { it1 ->
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                it1.toDouble()
                            )
                        }
                    }"
                )
            )
        }

        // Ancillary Fees
        data.additionalServices?.let {
            val amount = it.price.toDoubleOrNull() ?: 0.0
            if (amount > 0.0 || it.currency.isNotBlank()) {
                list.add(
                    Pair(
                        R.string.ancillary_fees,
                        "${it.currency}" +
                                " ${
                            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(
                                amount
                            )
                        }"
                    )
                )
            }
        }

        return list
    }

    /**
     * Checks run in order. A null or empty serviceCost gives the waived label, even when the other
     * fields are set, and so does a null table. Next, a missing decimal amount or currency gives
     * an empty string. Otherwise the decimal amount is formatted as in the price breakdown, so
     * "1200.0" with "INR" gives "INR 1,200.00".
     */
    fun getServiceCostText(table: AdditionalServicesTable?): String {
        return when {
            table?.serviceCost.isNullOrEmpty() -> AIApplication.resourses.getString(R.string.waived)
            table?.serviceCostDecimal.isNullOrEmpty() -> ""
            table?.serviceFareCurrency.isNullOrEmpty() -> ""
            else -> {
                val costText = table?.serviceCostDecimal?.toDoubleOrNull()?.let {
                    DecimalFormat(
                        "#,##0.00",
                        DecimalFormatSymbols(Locale.getDefault())
                    ).format(it)
                }

                "${table?.serviceFareCurrency} $costText"
            }
        }
    }

    /**
     * Only two or more passengers take the plural label; zero and one both take the singular.
     */
    fun getPassengerLabelResId(size: Int): Int {
        return if (size > 1) {
            R.string.passengers
        } else {
            R.string.passenger
        }
    }

    /**
     * Passes its arguments in order to the companion getSecondsUntilCheckIn. airportName and
     * departureDate therefore arrive as the two time stamps that the state measures against the
     * current time.
     */
    fun getCheckInTimestampByDate(cie: CheckInEnum, airportName: String, departureDate: String): Long? {
        return getSecondsUntilCheckIn(cie, airportName, departureDate)
    }

    /**
     * Passes its arguments in order to the companion getSecondsUntilCheckInWindow. airportName
     * arrives as the departure time stamp that method measures from.
     */
    fun getCheckInWindowSeconds(cie: CheckInEnum, airportName: String, isInternational: Boolean): Long? {
        return getSecondsUntilCheckInWindow(cie, airportName, isInternational)
    }

    /**
     * Sums only the "total" fare and the "additionalServices" fare from buildPaymentData. For
     * example, "1500.0" plus "250.0" gives 1750.0, shown as "1,750.00" with no currency. A sum of
     * exactly 0.0, including when both fares are missing, gives null. A non-numeric amount, such
     * as one that fell back to the currency code in buildPaymentData, throws
     * NumberFormatException, and the catch turns that into null.
     */
    fun calculateTotalPrice(reservationItems: List<TotalFareTable>?): String? {
        return try {
            // Build the payment data using helper method
            val paymentData = buildPaymentData(reservationItems)

            // Convert total and ancillary fares to Double
            val baseFare = paymentData.total?.price?.toDouble() ?: 0.0
            val ancillaryFees = paymentData.additionalServices?.price?.toDouble() ?: 0.0
            val totalFare = baseFare + ancillaryFees
            totalFare.takeIf { it != 0.0 }?.let {
                DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault())).format(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Converts a repository result into a TripsData result. Only SUCCESS stores the retrieval
     * time, which convertTripData later shows as lastUpdatedTime, and it is stored even when the
     * payload turns out to be missing. ERROR keeps neither the original message nor the data, so
     * every failure reads "Error".
     */
    fun mapRefreshResource(resource: Resource<*>): Resource<TripsData> {
        return when(resource.status){
            Status.SUCCESS -> {
                // Resource to UI Model Mapping
                aiDataStore.retrieveApiTimestamp =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                // The cast expects the success data to be a RefreshTripData. Null data gives a
                // null payload, which the first branch below reports as ERROR.
                val data = resource.data as RefreshTripData?
                val payload = data?.responsePayload
                val pnr : String = payload?.data?.id ?: ""
                // Branch order matters. A group booking is reported as GROUP_PNR even when it has
                // bounds, and a payload with no bounds is reported as CANCELLED. Only a payload
                // with bounds is fully mapped, and mapToTripsData may still return INVALID.
                val uiModel = when {
                    payload == null -> {
                        TripsData(pnr = pnr, status = TripStatus.ERROR)
                    }
                    payload.data?.isGroupBooking == true -> {
                        TripsData(pnr = pnr, status = TripStatus.GROUP_PNR)
                    }
                    payload.data?.air?.bounds?.isNotEmpty() == true -> {
                        val mappedData = mapToTripsData(payload)
                        mappedData
                    }
                    else -> {
                        TripsData(pnr = pnr, status = TripStatus.CANCELLED)
                    }
                }
                Resource.success(uiModel)
            }
            Status.ERROR -> {
                Resource.error("Error", null)
            }
            Status.LOADING ->
                Resource.loading(null)
        }
    }

    /**
     * Checks if the flight status is still pending.
     *
     * A flight status is considered pending if the flight number or flight date is missing, or if the lookup returns a non-zero value.
     *
     * @param legs The flight leg to evaluate.
     * @return `true` if the flight status is pending; `false` otherwise.
     */
    suspend fun isFlightStatusPending(legs: Legs): Boolean {
        // The combined flight number and the converted date come from toFlightMenuRequest, and the
        // count is checked through clock, the dining menu repository.
        val request = legs.toFlightMenuRequest()
        val flightNumber = request.flightNumber ?: return true
        val date = request.flightDate ?: return true

        return clock.fetchMenuForFlight(flightNumber, date) != 0
    }

    suspend fun refreshTripData(y: TripsData) {
        val pnrFrom = y.pnr ?: ""
        // The stored copy is read before it is deleted and replaced below, and its
        // isRegisterTripCalled flag decides whether to register. Reading it after the save would
        // test the flag of the object just saved instead.
        val tripData = tripRepository.fetchMyTrips(pnrFrom)
        y.pnr?.let {
            deleteTripDataFromDb(it, false, false)
            tripRepository.saveTripsData(y)
        }
        // Register only once and only when a push token is available
        if (tripData != null && tripData.isRegisterTripCalled || aiDataStore.fcmToken2.isBlank())
            // && binds tighter than ||. So this returns when the stored trip exists and is already
            // flagged, or when the push token is blank, whatever the stored trip holds.
            return

        // The request covers the trip from its first bound's UTC departure to its last bound's UTC
        // arrival. Both times are reformatted by DateUtils, and deRegisterTrip uses the same
        // conversion.
        val registerTripRequest = RegisterTripRequest(
            deviceToken = aiDataStore.fcmToken2,
            trips = arrayListOf(
                Trips(
                    pnr = y.pnr ?: "",
                    startDateTime = DateUtils.convertTimestampToString(y.boundsList?.firstOrNull()?.departureDateUtc, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss"),
                    endDateTime = DateUtils.convertTimestampToString(y.boundsList?.lastOrNull()?.arrivalDateUtc, "yyyy-MM-dd HH:mm:ss", "yyyyMMddHHmmss")
                )
            )
        )
        // A null flow from registerTrip skips this step. Otherwise the flow is collected to its
        // end, so the method suspends until the repository stops emitting.
        tripRepository.registerTrip(registerTripRequest)?.collect {
                apiCall ->
            when (apiCall.status) {
                Status.SUCCESS -> {
                    // The flag is set on a fresh read of the stored row and written back over it
                    // (insert or replace; deleting first took the trip's legs and bounds with it).
                    // ERROR and LOADING leave it unset, so a later refresh registers again.
                    y.pnr?.let { pnr ->
                        tripRepository.fetchMyTrips(pnr)?.let { savedTrip ->
                            savedTrip.isRegisterTripCalled = true
                            tripRepository.saveFCMTripData(savedTrip)
                        }
                    }
                }

                Status.ERROR -> {

                }

                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Moves the decimal point left by the given number of places. For example, 123456 with 2 gives
     * 1234.56 and the text "1234.56", while 1500 with 0 gives "1500.0", because Double.toString
     * keeps a ".0".
     */
    fun formatScaledValue(value: Int, decimals: Int): String {
        return (value / 10.0.pow(decimals)).toString()
    }

    /**
     * Joins the airline code and flight number without a separator, so "AI" and "101" give
     * "AI101". The leg's departure date is reformatted for the menu request, and the departure and
     * arrival codes go with it.
     */
    fun Legs.toFlightMenuRequest(): FlightMenuRequest {
        val fullFlightNumber = "$airlineCode$flightNumber"
        val flightDate = DateUtils.convertTimestampToString(departureDate, "yyyy-MM-dd", "yyyyMMddHHmmss")
        return FlightMenuRequest(fullFlightNumber, departureCode, arrivalCode, flightDate)
    }

    companion object {

        /**
         * Precedence runs cancelled, then waitlisted, then confirmed, so one cancelled leg makes
         * the whole bound cancelled. For example, [CONFIRMED, WAITLISTED] gives WAITLISTED and
         * [CONFIRMED, CANCELLED] gives CANCELLED. An empty list, or one holding only NONE, gives
         * NONE.
         */
        fun aggregateLegStatus(legStatusList: ArrayList<StatusTypeEnum>): StatusTypeEnum {
            return when {
                legStatusList.contains(StatusTypeEnum.CANCELLED) -> StatusTypeEnum.CANCELLED
                legStatusList.contains(StatusTypeEnum.WAITLISTED) -> StatusTypeEnum.WAITLISTED
                legStatusList.contains(StatusTypeEnum.CONFIRMED) -> StatusTypeEnum.CONFIRMED
                else -> StatusTypeEnum.NONE
            }
        }

        /**
         * Matching is exact and case-sensitive. Any other code, including the empty string that
         * mapToTripsData stores for a missing status, gives NONE. filterActiveBounds keeps bounds
         * in that state, since only CANCELLED removes a bound.
         */
        fun toStatusType(status: String): StatusTypeEnum {
            return when (status) {
                "HK", "KK", "OK", "TK" -> StatusTypeEnum.CONFIRMED
                "HL", "LL", "RQ", "WL", "SA" -> StatusTypeEnum.WAITLISTED
                "HX", "UN" -> StatusTypeEnum.CANCELLED
                else -> StatusTypeEnum.NONE
            }
        }

        /**
         * Builds one row per traveler in input order, and null travelers give an empty list.
         * Names, mobile number and e-mail are encrypted through AIUtils before they go into the
         * row. A traveler with no names gets empty first and last names, and one with no e-ticket
         * gets an empty ticket number.
         */
        fun buildPaxTable(
            travelers: ArrayList<Travelers>?,
            documents: ArrayList<TravelDocuments>?,
            pnr: String,
            contacts: ArrayList<Contacts>?
        ): ArrayList<PaxTable> {
            val paxList = arrayListOf<PaxTable>()
            travelers?.forEach { traveler ->
                val travelerId = traveler.id

                // Find the e-ticket for this traveler
                var ticketNumber: String? = null
                // Scans the documents in order and stops at the first e-ticket that lists this
                // traveler. Documents of other types are passed over, so a traveler with only
                // service documents has no ticket number.
                if (documents != null) {
                    for (ticket in documents) {
                        if (ticket.travelerIds?.contains(travelerId) == true) {
                            if (ticket.documentType == "eticket") {
                                ticketNumber = ticket.id
                                break
                            }
                        }
                    }
                }
                // The first matching mobile and e-mail notification contacts are used
                var mobileContact: Contacts? = null
                var emailContact: Contacts? = null
                if (contacts != null) {
                    // One contact can fill both slots at once. The scan stops as soon as both are
                    // found, so later matching contacts are ignored.
                    for (contact in contacts) {
                        if (contact.travelerIds?.contains(travelerId) == true) {
                            // Device type, contact type and purpose are all matched
                            // case-sensitively. Mobile is matched on deviceType, while e-mail is
                            // matched on contactType "Email".
                            if (mobileContact == null && contact.deviceType == "mobile" && contact.purpose == "notification") {
                                mobileContact = contact
                            }
                            if (emailContact == null && contact.contactType == "Email" && contact.purpose == "notification") {
                                emailContact = contact
                            }

                            if (mobileContact != null && emailContact != null) {
                                break
                            }
                        }
                    }
                }
                // The mobile number is the phone extension followed by the number, each empty when
                // missing. It is encrypted even when both parts are empty, whereas the e-mail
                // stays null when no address was found.
                paxList.add(
                    PaxTable(
                        retrievePnrPaxId = travelerId ?: "",
                        firstName = traveler.names?.firstOrNull()?.firstName?.let {
                            AIUtils.encryptStringWithAES(
                                it
                            )
                        } ?: "",
                        lastName = traveler.names?.firstOrNull()?.lastName?.let {
                            AIUtils.encryptStringWithAES(
                                it
                            )
                        } ?: "",
                        ticketNumber = ticketNumber ?: "",
                        passengerType = traveler.passengerTypeCode ?: "",
                        mobileNumber = AIUtils.encryptStringWithAES(
                            (mobileContact?.countryPhoneExtension
                                ?: "") + (mobileContact?.number ?: "")
                        ),
                        email = emailContact?.address?.let { AIUtils.encryptStringWithAES(it) },
                        myTripReference = pnr,
                        title = traveler.names?.firstOrNull()?.title,
                        retrievePnrAccompanyPaxId = traveler.accompanyingTravelerId
                    )
                )
            }

            return paxList
        }

        /**
         * Fills one slot for each recognised fareType and ignores any other type; when a type
         * repeats, the later row replaces the earlier one. The price takes fareWithDecimal and
         * falls back to the currency code when that is null, so callers that parse it can meet a
         * non-numeric string. The currency is always fareCurrency.
         */
        fun buildPaymentData(fares: List<TotalFareTable>?): PaymentData {
            val payment = PaymentData()

            fares?.forEach { fare ->
                if (fare.fareType == "base") {
                    payment.base = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "total") {
                    payment.total = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "totalTaxes") {
                    payment.totalTaxes = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "totalFees") {
                    payment.totalFees = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }

                if (fare.fareType == "additionalServices") {
                    payment.additionalServices = Amounts(
                        fare.fareWithDecimal ?: fare.fareCurrency,
                        fare.fareCurrency
                    )
                }
            }

            return payment
        }

        /**
         * While check-in has not started, returns the seconds from now to hourBeforeDep; while it
         * is available, the seconds from now to hourAfterDep. getTripCardCheckInState passes the
         * bound's opening and closing times as these two. Any other state, including null, gives
         * null. For example, an opening time two hours away gives about 7200, using the same
         * argument order that resolveCheckInState relies on.
         */
        fun getSecondsUntilCheckIn(
            departureStatus: CheckInEnum?,
            hourBeforeDep: String?,
            hourAfterDep: String?
        ): Long? = when (departureStatus) {
            CheckInEnum.NOT_STARTED -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourBeforeDep
                )
            }

            CheckInEnum.AVAILABLE -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourAfterDep
                )
            }

            else -> null
        }


        /**
         * Derives the window from departure alone, for bounds without API opening and closing
         * times. Not started: seconds to departure minus 48 hours, so a departure 50 hours away
         * gives 180000 - 172800 = 7200. Available: the difference is taken with departure first
         * and now second, the reverse of the branch above. Then 7200 seconds are subtracted for an
         * international trip, or 3600 for a domestic one. A null difference stays null.
         */
        fun getSecondsUntilCheckInWindow(
            departureStatus: CheckInEnum?,
            hourBeforeDep: String?,
            isInternational: Boolean
        ): Long? = when (departureStatus) {
            CheckInEnum.NOT_STARTED -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                val rawSeconds = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    currentDateTime,
                    hourBeforeDep
                )
                rawSeconds?.minus(48 * 60 * 60)
            }

            CheckInEnum.AVAILABLE -> {
                val currentDateTime =
                    DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
                val rawSeconds = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    hourBeforeDep,
                    currentDateTime
                )
                val buffer = if (isInternational) 120 * 60 else 60 * 60
                rawSeconds?.minus(buffer)
            }

            else -> null
        }

        /**
         * Classifies by bound count and airports. One bound is one-way. Two bounds are a round
         * trip only when the second exactly reverses the first, so DEL-BOM then BOM-DEL is a round
         * trip while DEL-BOM then BOM-BLR is multi-city. Zero bounds, or three or more, are
         * multi-city.
         */
        fun getTripType(bounds: List<Bounds>): String {
            return when (bounds.size) {
                1 -> TripType.ONE_WAY.getRequestData()

                2 -> {
                    if (bounds[0].departureCode == bounds[1].arrivalCode &&
                        bounds[0].arrivalCode == bounds[1].departureCode
                    ) {
                        TripType.ROUND_TRIP.getRequestData()
                    } else {
                        TripType.MULTI_CITY.getRequestData()
                    }
                }

                else -> TripType.MULTI_CITY.getRequestData()
            }
        }

        // True when every journey element of every leg is checked in; legs without journey
        // element ids are skipped.
        fun isEveryLegCheckedIn(legs: List<Legs>, checkIns: List<CheckInTable>?): Boolean {
            // The result starts false and becomes true only once a checked-in element is seen. So
            // an empty leg list, or legs that all lack journey element ids, give false. Any
            // element without a checked-in row returns false at once.
            var allCheckedIn = false
            for (leg in legs) {
                val journeyElementIds = leg.journeyElementIds ?: continue
                for (id in journeyElementIds) {
                    val isCheckedIn =
                        checkIns?.firstOrNull { it.journeyElementId == id }?.isCheckedIn == true
                    if (isCheckedIn) {
                        allCheckedIn = true
                    } else {
                        return false
                    }
                }
            }
            return allCheckedIn
        }

        // A leg with a checked-in journey element sets the result, a leg without journey
        // elements clears it, and other legs leave it unchanged.
        fun isAnyLegCheckedIn(legs: List<Legs>, checkIns: List<CheckInTable>?): Boolean {
            // For example, legs [A checked in, B without ids] give false, while [B without ids, A
            // checked in] give true. A null check-in list never counts as checked in.
            var anyChecked = false
            for (leg in legs) {
                val journeyElementIds = leg.journeyElementIds
                if (journeyElementIds.isNullOrEmpty()) {
                    anyChecked = false
                    continue
                }
                for (id in journeyElementIds) {
                    val ci = checkIns?.firstOrNull { it.journeyElementId == id }
                    if (ci?.isCheckedIn == true) {
                        anyChecked = true
                        break
                    }
                }
            }
            return anyChecked
        }

        /**
         * Keeps each bound whose legs, matched by boundId and mapped through toStatusType, do not
         * add up to CANCELLED. A bound with no matching legs adds up to NONE and is kept. The kept
         * bounds are sorted with BoundsDepartureComparator, and a null bound list gives null. For
         * example, legs "HK" and "HX" under one bound give CANCELLED, so that bound is dropped.
         */
        fun filterActiveBounds(bounds: List<Bounds>?, legs: ArrayList<Legs>?): List<Bounds>? {
            return bounds?.filter { bound ->
                val legsForBound =
                    legs?.filter { it.boundId == bound.boundId }
                        ?.map { toStatusType(it.statusCode) } as ArrayList

                // Check if backend status makes it active
                aggregateLegStatus(legsForBound) != StatusTypeEnum.CANCELLED
            }?.sortedWith(BoundsDepartureComparator<Bounds>())
        }
    }

    /**
     * Works out the trip card state by visiting, in list order, the bounds not yet arrived,
     * starting from OVER with no countdown. An AVAILABLE bound ends the scan at once. The first
     * NOT_STARTED bound records its countdown, and a later NOT_STARTED bound returns the state
     * held so far. COMPLETED and the over states overwrite the held state, and the state after the
     * last bound is returned. For example, an outbound COMPLETED then a return NOT_STARTED gives
     * COMPLETED.
     */
    override suspend fun getTripCardCheckInState(tripData:TripsData): MyTripCardCheckInStatus {
        var myTripCardCheckInStatus = MyTripCardCheckInStatus(
            TripCardCheckInStateEnum.OVER,
            null
        )
        val boundsList = tripData.boundsList
        if (boundsList.isNullOrEmpty()){
            return myTripCardCheckInStatus
        }
        // Arrival and current times are compared as strings in yyyyMMddHHmmss form. This matches
        // time order only while both stamps share that fixed-width form.
        val activeBounds = tripData.boundsList?.filter { it.getArrivalDateUtc() > DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss",
            true
        ) } ?: arrayListOf(boundsList.first())
        activeBounds.forEach { boundsData ->
            val legs = tripData.legsList?.filter {  it.boundId == boundsData.boundId }
            // A bound without stored legs stops the scan and returns whatever state has been
            // reached by then.
            if (legs.isNullOrEmpty()){
                return myTripCardCheckInStatus
            }
            // Chooses the countdown source: the API's opening and closing times when the bound has
            // them, otherwise the departure-based window.
            val newFlowApi = boundsData.isNewCheckInTimeAvailableFromAPI()

            when(resolveCheckInState(boundsData, legs,tripData.checkInTable)){
                CheckInEnum.AVAILABLE ->{
                    val isInternational = isInternational(legs.firstOrNull()?.departureCode ?: "",  legs.firstOrNull()?.arrivalCode ?: "")
                    val seconds = if (newFlowApi) {
                        getSecondsUntilCheckIn(
                            CheckInEnum.AVAILABLE,
                            boundsData.getCheckInOpeningTimeUtc() ?: "",
                            boundsData.getCheckInClosingTimeUtc(isInternational) ?: ""
                        )
                    } else {
                        getSecondsUntilCheckInWindow(CheckInEnum.AVAILABLE, boundsData.getDepartureDateUtc(),isInternational)
                    }
                    myTripCardCheckInStatus = MyTripCardCheckInStatus(
                        TripCardCheckInStateEnum.AVAILABLE,
                        seconds
                    )
                    return myTripCardCheckInStatus
                }
                CheckInEnum.NOT_STARTED -> {
                    if(myTripCardCheckInStatus.checkInStatus == TripCardCheckInStateEnum.OVER){
                        val isInternational = isInternational(legs.firstOrNull()?.departureCode ?: "",  legs.firstOrNull()?.arrivalCode ?: "")
                        val seconds = if (newFlowApi) {
                            getSecondsUntilCheckIn(
                                CheckInEnum.NOT_STARTED,
                                boundsData.getCheckInOpeningTimeUtc() ?: "",
                                boundsData.getCheckInClosingTimeUtc(isInternational) ?: ""
                            )
                        } else {
                            getSecondsUntilCheckInWindow(CheckInEnum.NOT_STARTED, boundsData.getDepartureDateUtc(),isInternational)
                        }
                        myTripCardCheckInStatus = MyTripCardCheckInStatus(
                            TripCardCheckInStateEnum.NOT_STARTED,
                            seconds
                        )
                    }else{
                        return myTripCardCheckInStatus
                    }

                }

                CheckInEnum.COMPLETED -> {
                    myTripCardCheckInStatus =
                        MyTripCardCheckInStatus(TripCardCheckInStateEnum.COMPLETED, null)
                }

                else -> {
                    // OVER from resolveCheckInState is refined by whether the bound has landed.
                    // Before arrival, a bound where some passenger checked in is told apart from
                    // one where none did. After arrival the state is plain OVER.
                    val currentDate = DateUtils.getCurrentDateTime(
                        "yyyyMMddHHmmss",
                        true
                    )
                    if (currentDate < boundsData.getArrivalDateUtc()) {
                        // Not yet arrived
                        if (isAnyLegCheckedIn(legs,tripData.checkInTable)) {
                            myTripCardCheckInStatus =
                                MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER_NOT_ARRIVED_PARTIALLY_CHECKED_IN, null)
                        } else {
                            myTripCardCheckInStatus =
                                MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER_NOT_ARRIVED, null)
                        }
                    } else {
                        myTripCardCheckInStatus =
                            MyTripCardCheckInStatus(TripCardCheckInStateEnum.OVER, null)
                    }
                }
            }

        }
        return myTripCardCheckInStatus
    }

    /**
     * Decides one bound's check-in state from its first leg's airports and, when known, the
     * bound's opening and closing times. A null or empty leg list, or a first leg without airport
     * codes, gives OVER before any time is read.
     */
    override suspend fun resolveCheckInState(bound: Bounds, legsData: List<Legs>?, checkInTable: List<CheckInTable>?): CheckInEnum {
        val checkInOpeningTimeUtc: String?
        val checkInClosingTimeUtc: String?
        val date: String
        var departureCode = legsData?.firstOrNull()?.departureCode ?: run {
            return CheckInEnum.OVER
        }
        var arrivalCode = legsData?.firstOrNull()?.arrivalCode ?: run {
            return CheckInEnum.OVER
        }
        val isInternational = isInternational(departureCode,arrivalCode)

        // Check if the checkInOpeningTimeUtc and checkInClosingTimeUtc are not empty
        // then we can get the not started and completed status
        checkInOpeningTimeUtc = bound.getCheckInOpeningTimeUtc()
        // The closing time depends on whether the trip is international, so that is worked out
        // first.
        checkInClosingTimeUtc = bound.getCheckInClosingTimeUtc(isInternational)
        return when {
            legsData.isEmpty() -> {
                CheckInEnum.OVER
            }
            // Both check-in window times are known, so compare the current time against them
            !checkInOpeningTimeUtc.isNullOrEmpty() && !checkInClosingTimeUtc.isNullOrEmpty() -> {
                // Times are compared as yyyyMMddHHmmss strings. Inside the window the state is
                // COMPLETED once every journey element of every leg is checked in, and AVAILABLE
                // otherwise. Past the window the same test chooses between COMPLETED and OVER.
                date  = DateUtils.getCurrentDateTime("yyyyMMddHHmmss",true)
                when {
                    date > checkInOpeningTimeUtc && date < checkInClosingTimeUtc -> {
                        // Currently Available
                        if (isEveryLegCheckedIn(legsData,checkInTable)) {
                            CheckInEnum.COMPLETED
                        } else {
                            CheckInEnum.AVAILABLE
                        }
                    }
                    date < checkInOpeningTimeUtc -> {
                        // Not yet started
                        CheckInEnum.NOT_STARTED
                    }
                    else -> {
                        // Over
                        if (isEveryLegCheckedIn(legsData,checkInTable)) {
                            CheckInEnum.COMPLETED
                        } else {
                            CheckInEnum.OVER
                        }
                    }
                }
            }
            // Otherwise fall back to the time left until departure
            else -> {

                // Uses the seconds from now until departure. Under 3600 for a domestic trip, or
                // 7200 for an international one, gives OVER, and that includes a departure already
                // past. Over 172800 (48 hours) gives NOT_STARTED, and anything between gives
                // AVAILABLE. For example, a domestic departure in 30 minutes (1800) is OVER, one
                // in 3 hours is AVAILABLE, and one in 3 days (259200) is NOT_STARTED. This branch
                // never reports COMPLETED.
                date = bound.getDepartureDateUtc()
                // Calculate time difference in seconds
                val timeDifference = DateUtils.getTimeDifferenceInSeconds(
                    "yyyyMMddHHmmss",
                    DateUtils.getCurrentDateTime(
                        "yyyyMMddHHmmss",
                        true
                    ),
                    date,
                    false
                )

                when {
                    timeDifference < if (isInternational) 2 * 60 * 60 else 1 * 60 * 60 -> {
                        // Check-In Over
                        CheckInEnum.OVER
                    }

                    timeDifference > 48 * 60 * 60 -> {
                        // Check-in Not Yet Started
                        CheckInEnum.NOT_STARTED
                    }

                    else -> {
                        // Check-in available
                        CheckInEnum.AVAILABLE
                    }
                }
            }
        }
    }

    /**
     * Tries three stored-bound queries in turn and returns the first that leaves any active bound:
     * bounds from one hour ago, then bounds from now, then bounds between now and seven days
     * ahead. Each result goes through the suspend filterActiveBounds, which drops bounds whose
     * stored legs add up to cancelled. If a date helper gives null or blank, the result is an
     * empty list.
     */
    override suspend fun getCurrentlyActiveOrUpcomingBoundForContextualHome():List<Bounds>{
        val currentTime = DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss",
            true
        )
        var pastDate = DateUtils.subtractOrAddMinutesFromDate(currentTime, -1 * 60, "yyyyMMddHHmmss")
        if (pastDate.isNullOrBlank()){
            return emptyList()
        }
        //first lookup from one hour before the current time.
        val bounds = filterActiveBounds(tripRepository.getBoundsFrom(pastDate))
        if (bounds.isNotEmpty()) return bounds

        //second lookup from the current date with time
        val secondBound = filterActiveBounds(tripRepository.getBoundsFrom(currentTime))
        if (secondBound.isNotEmpty()) return secondBound

        //third lookup between the current date with time and endDate(currentDate + 7 days)
        pastDate = DateUtils.subtractOrAddDaysFromDate(currentTime, 7, "yyyyMMddHHmmss")
        if (pastDate.isNullOrBlank()){
            return emptyList()
        }

        return filterActiveBounds(tripRepository.getBoundsBetween(currentTime, pastDate))
    }

    override suspend fun getTripData(pnr: String): TripsData? { return tripRepository.getTripData(pnr) }
    override suspend fun getLegsOfTrip(pnr: String, lastName: String): List<Legs>? { return tripRepository.getLegsOfTrip(pnr, lastName) }
    /**
     * Counts boarding passes instead of check-in rows. The leg counts as fully checked in when the
     * ticketed copy of the same leg holds at least as many boarding pass ids as the leg has
     * journey elements, and as partly checked in when it holds any. For example, 2 journey
     * elements with 2 ids is all, with 1 id is partial, and with none, or with no matching
     * ticketed leg, is not checked in.
     */
    override fun getCheckInStatus2(legsListWithTicketData:List<Legs>, legs: Legs): CheckInStatus {
        return when {
            allCheckedIn(listOf(legs), legsListWithTicketData) ->
                CheckInStatus.AllPassengersCheckedIn

            someCheckedIn(listOf(legs), legsListWithTicketData) ->
                CheckInStatus.PartiallyCheckedIn


            else -> CheckInStatus.NotCheckedIn
        }
    }

    // The leg's journey elements (one a passenger) against the trip's stored check-ins.
    override fun getCheckInStatus(checkInTable: List<CheckInTable>, legs: Legs): CheckInStatus = when {
        // A leg whose journey element ids are null or empty is never all checked in, and through
        // isAnyLegCheckedIn never partly either, so it reports NotCheckedIn.
        isEveryLegCheckedIn(listOf(legs), checkInTable) -> CheckInStatus.AllPassengersCheckedIn
        isAnyLegCheckedIn(listOf(legs), checkInTable) -> CheckInStatus.PartiallyCheckedIn
        else -> CheckInStatus.NotCheckedIn
    }

    // A passenger of a leg counts as checked in once the same leg in the ticketed list holds a
    // boarding pass for one of its journey elements.
    private fun checkedInCounts(legs: List<Legs>, legsListWithTicketData: List<Legs>): List<Pair<Int, Int>> =
        legs.map { leg ->
            val ticketed = legsListWithTicketData.firstOrNull { it.legId == leg.legId && it.boundId == leg.boundId }
            (ticketed?.boardingPassIds?.size ?: 0) to (leg.journeyElementIds?.size ?: 0)
        }

    /**
     * total > 0 stops a leg without journey elements from counting as fully checked in when its
     * ticketed copy has no passes.
     */
    private fun allCheckedIn(legs: List<Legs>, legsListWithTicketData: List<Legs>): Boolean =
        checkedInCounts(legs, legsListWithTicketData).all { (checkedIn, total) -> total > 0 && checkedIn >= total }

    /**
     * One leg with any boarding pass is enough here; the journey element count plays no part.
     */
    private fun someCheckedIn(legs: List<Legs>, legsListWithTicketData: List<Legs>): Boolean =
        checkedInCounts(legs, legsListWithTicketData).any { (checkedIn, _) -> checkedIn > 0 }

    override suspend fun refreshTrips(referenceId: String?,lastName: String?, defaultErrorMessage: String, onSuccess: (TripsData) -> Unit, onError: (String) -> Unit) {

        // The PNR is looked up with the last name and the trip saved; a failure without a
        // message reports the default one.
        retrieveTripDetails(referenceId, null, lastName.orEmpty(), onSuccess) { message ->
            onError(message.ifEmpty { defaultErrorMessage })
        }

    }

    /**
     * Groups the legs returned for the trip and last name by PNR and bound, in first-seen order,
     * after filling empty city names from airport codes. The leg status is read once per group,
     * from the group's first leg. That status becomes the group's key in the result, and the
     * group's legs are sorted with LegsDepartureComparator.
     */
    override suspend fun getLegsByTripAndBound(pnr: String, lastName: String): LinkedHashMap<Any?, List<Legs?>?> {

        val groupedItems = LinkedHashMap<String, List<Legs?>>()
        val groupedLegStatus = LinkedHashMap<String, Any?>()

        tripRepository.getLegsByTripAndBound(pnr, lastName)?.forEach { myTrip ->

            // Check if arrivalCityName is null or empty, and assign it the value of arrivalCode if so
            if (myTrip?.arrivalCityName.isNullOrEmpty()) {
                // The leg object itself is changed, so the airport code also shows wherever this
                // instance is used afterwards.
                myTrip?.arrivalCityName = myTrip?.arrivalCode ?: ""
            }

            // Check if departureCityName is null or empty, and assign it the value of departureCode if so
            if (myTrip?.departureCityName.isNullOrEmpty()) {
                myTrip?.departureCityName = myTrip?.departureCode ?: ""
            }

            // For example, reference "ABC123" and bound "1" give the key "ABC123-1", and a null
            // leg gives "null-null".
            val key = "${myTrip?.myTripReference}-${myTrip?.boundId}"
            if (groupedItems[key] == null) {
                groupedItems[key] = listOf(myTrip)
                if (groupedLegStatus[key] == null) {
                    groupedLegStatus[key] = tripRepository.getLegStatus(myTrip?.boundId.toString(), myTrip?.myTripReference.toString())
                }
            } else {
                // Appending makes a new list each time, so legs keep repository order until the
                // sort below.
                groupedItems[key]?.let { myTripList ->
                    groupedItems[key] = myTripList + myTrip
                }
            }
        }

        val groupedLegAndStatus = LinkedHashMap<Any?, List<Legs?>?>()
        groupedItems.keys.forEach { key ->
            groupedLegAndStatus[groupedLegStatus[key]] = groupedItems[key]?.sortedWith(LegsDepartureComparator<Legs?>())
        }

        return groupedLegAndStatus
    }


    /**
     * Takes the departure date of the first leg the repository returns for the trip, not of any
     * particular bound. No legs, a null list or a null date all give an empty string. The inner
     * return leaves the function directly.
     */
    override suspend fun getDepartureDateOfBound(pnr: String, lastName: String):String {
        return tripRepository.getLegsOfTrip(pnr, lastName)?.let { legs ->
            return legs.firstOrNull()?.departureDate?:""
        } ?: ""
    }

    // A trip is domestic only when both airports resolve to an Indian country code
    override suspend fun isInternational(departureCode: String, arrivalCode: String): Boolean {
        // An airport the lookup does not find has no country code and so counts as non-Indian,
        // which makes the trip international. Each airport may be looked up twice. For example,
        // DEL to BOM with both "IN" is domestic, and DEL to LHR is international.
        return !((airportRepository.updateProfile(departureCode)?.countryCode == "IN" || airportRepository.updateProfile(departureCode)?.countryCode == "IN4") &&
                (airportRepository.updateProfile(arrivalCode)?.countryCode == "IN" || airportRepository.updateProfile(arrivalCode)?.countryCode == "IN4"))
    }

    /**
     * Sends a registerTrip request for the PNR with true as the fourth Trips value, which
     * refreshTripData's request leaves at its default. Nothing is sent when there is no push
     * token. The response flow is collected only to run the call, and its results are ignored.
     */
    suspend fun deRegisterTrip(pnr: String, startDate: String, endDate: String) {
        val fcmToken = aiDataStore.getFcmToken2()
        if (fcmToken.isBlank()) return
        val appInstanceId = aiDataStore.getFcmToken2()

        val startDateFormatted = DateUtils.convertTimestampToString(
            startDate,
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMddHHmmss"
        )

        val endDateFormatted = DateUtils.convertTimestampToString(
            endDate,
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMddHHmmss"
        )

        val trips = arrayListOf(
            Trips(
            pnr,
            startDateFormatted,
            endDateFormatted,
            true
            ))

        val registerTripRequest = RegisterTripRequest(appInstanceId, trips = trips)
        tripRepository.registerTrip(registerTripRequest)?.collect { }
    }


    /**
     * Deletes the stored trip first, passing checkEmptyTrip to the repository. Only when deleteBp
     * is true does it then call apiClient.getBoardingPassByPnr for the PNR. The refresh paths pass
     * false for both flags, while deleteTripAndDeregisterNotifications passes true for both.
     */
    suspend fun deleteTripDataFromDb(pnr: String, deleteBp: Boolean, checkEmptyTrip: Boolean) {
        tripRepository.deleteTripData(pnr, checkEmptyTrip) // Delete from tripDB

        if (!deleteBp) return

        apiClient.getBoardingPassByPnr(pnr)
    }

    override suspend fun getFlightDetails(pnr: String) = tripRepository.getFlightDetails(pnr)
 
    /**
     * Collects the menu fetch for one flight and saves each non-null menu item in its own
     * saveMenuData call, tagged with the request. Loading and error results are ignored, so a
     * failed fetch stores nothing and reports nothing.
     */
    suspend fun fetchAndInsertFlightMenuData(flightMenuRequest: FlightMenuRequest){
        diningMenuRepository.fetchFlightMenu(flightMenuRequest).collect { result ->
            when (result.status) {
               Status.SUCCESS -> {
                   result.data?.data.let { menuList ->
                       // Insert FlightMenu for each menu item
                       menuList?.filterNotNull()?.forEach { mealTypeMenu ->
                           diningMenuRepository.saveMenuData(listOf(mealTypeMenu), flightMenuRequest)
                       }
                   }
               }
               else -> {}
           }
        }
    }

    /**
     * Keeps only the bounds for which the leg-based bound filter, applied to
     * the stored legs of that bound, still returns a result.
     */

    suspend fun filterActiveBounds(bounds: List<Bounds>): List<Bounds> {
        val filteredBounds = mutableListOf<Bounds>()
        
        for (bound in bounds) {
            val boundId = bound.boundId
            // Legs are read from the store for each bound, by bound id and trip reference, and
            // copied into an ArrayList, the type the companion overload takes.
            val legs = tripRepository.getLegsByBound(boundId, bound.myTripReference)?.let { ArrayList(it) }
            val filteredForBound = filterActiveBounds(listOf(bound), legs).orEmpty()
            
            if (filteredForBound.isNotEmpty()) {
                // Kept bounds stay in input order here; the companion's sort applies only within
                // the one-bound list it is given.
                filteredBounds.add(bound)
            }
        }
        
        return filteredBounds
    }

    override suspend fun getLegs(boundId: String, tirpID: String): List<Legs> {
        return tripRepository.getLegs(boundId, tirpID)
    }


    override suspend fun getBoundLabel(originCode: String): String =
        tripRepository.getBoundLabel(originCode)

    override suspend fun getFlightStatus(value: String): String =
        tripRepository.getFlightStatus(value)

    /**
     * Codes are handled one at a time in list order, and each fetch finishes before the next code
     * is looked up. Blank codes are skipped.
     */
    suspend fun collectMenuDetails(list: ArrayList<String>) {
        list.forEach { menu ->
            if (menu.isNotBlank()) {
                val request = MenuDetailRequest(menu)
                val menuDetails = diningMenuRepository.fetchMenuByCode(request.menuCode)
                // Menu details are only fetched when none are stored for the menu code yet
                if (menuDetails == 0) {
                    // The fetched menus are stored, so the dining screen reads them without the back end
                    diningMenuRepository.fetchMenuDetails(request).collect(MenuDetailsCollector(this))
                }
            }
        }
    }


    override suspend fun getBoundDetails(tripId: String): Any? {
        return tripRepository.getBoundDetails(tripId)
    }

    override suspend fun getTripStatus(pnr: String) =
        tripRepository.getTripStatus(pnr)

    /**
     * Returns the loyalty trips not already saved, comparing each one by equality with the saved
     * trips. The saved list is read before the request, so trips saved meanwhile are not excluded.
     * If the flow emits more than once, only the last emission's list is kept. A null flow, no
     * emission or a null emission gives null.
     */
    suspend fun getNewTripsFromLoyaltyPnr(
        pnr: String,
        lastName: String
    ): ArrayList<LoyaltyTripData>? {
        var newTrips: ArrayList<LoyaltyTripData>? = null
        val savedTrips = tripRepository.getSavedLoyaltyTrips().orEmpty()

        val trips: Flow<ArrayList<LoyaltyTripData>?>? =
            tripRepository.getLoyaltyTrips(
                LoyaltyTripRequest(
                    pnr,
                    lastName,
                )
            )
        trips?.collect { loyaltyTrips ->
            newTrips = loyaltyTrips?.filterTo(arrayListOf()) { it !in savedTrips }
        }
        return newTrips
    }

    override suspend fun getBounds(tripId: String): List<Bounds> {
        return tripRepository.getBounds(tripId)
    }

    override suspend fun getMyTrips(fromUtc: String): List<Bounds> = tripRepository.getBoundsFrom(fromUtc)

    // The callers hand the current UTC stamp: legs with journey element ids that a stored
    // boarding pass holds, departing after (upcoming) or before it.
    override suspend fun getUpcomingTrips(pnr: String) = tripRepository.getLegsWithBoardingPassIds(pnr, true)

    override suspend fun getPastTrips(pnr: String) = tripRepository.getLegsWithBoardingPassIds(pnr, false)

    override suspend fun getUpcomingTripsByJourneyId(journeyID: String) = tripRepository.getTripByPnr(journeyID)

    override suspend fun getPastTripsByJourneyId(journeyID: String) = tripRepository.updateTripDetails(journeyID)

    override suspend fun getWeather(airportCode: String, date: String, time: String) =
        tripRepository.getWeather(airportCode, date, time)

    override suspend fun getBoundPairs(tripId: String): List<Pair<String, String>> =
        tripRepository.getBoundPairs(tripId)

    /**
     * Builds share text for one bound of the trip. Each of the bound's legs becomes a LegDetails
     * with times reformatted to "h:mm a", airport names looked up by code, and the leg's updated
     * times. The lines are joined after a fixed heading and handed to airportRepository.launchUrl
     * with the context. An empty boundId, or a bound with no legs, does nothing.
     */
    suspend fun getShareData(
        tripData: MyTripDetailData,
        boundId: String,
        context: Context
    ) {
        if (boundId.isEmpty()) return

        val legs = tripData.tripsData.legsList

        legs?.groupBy { it.boundId }?.get(boundId)?.let { legsListForBound ->
            val legDetailsList = legsListForBound.map { legs ->
                LegDetails(
                    legs.arrivalCityName,
                    legs.arrivalCode,
                    legs.arrivalDate,
                    DateUtils.convertTimestampToString(
                        legs.arrivalDate,
                        "h:mm a",
                        "yyyyMMddHHmmss"
                    ),
                    legs.departureCityName,
                    legs.departureCode,
                    legs.departureDate,
                    DateUtils.convertTimestampToString(
                        legs.departureDate,
                        "h:mm a",
                        "yyyyMMddHHmmss"
                    ),
                    legs.flightNumber,
                    legs.arrivalTerminal,
                    legs.departureTerminal,
                    null,
                    airportRepository.updateProfile(legs.departureCode)?.airportName,
                    airportRepository.updateProfile(legs.arrivalCode)?.airportName,
                    legs.airlineCode,
                    DateUtils.convertTimestampToString(
                        legs.updatedArrivalDate,
                        "h:mm a",
                        "yyyyMMddHHmmss"
                    ),
                    DateUtils.convertTimestampToString(
                        legs.updatedDepartureDate,
                        "h:mm a",
                        "yyyyMMddHHmmss"
                    )
                )
            }
            val shareTripDetails = ShareTripDetails(
                boundId,
                legDetailsList
            )

            // Each leg's line is its LegDetails.toString(), so the shared text follows that
            // class's own string form.
            val prefix = "Current information about my trip\n"

            val extractedLegs = shareTripDetails.legs

            val extractedLegsStr = extractedLegs?.joinToString("\n") { legDetails ->
                legDetails.toString()
            }

            val result = prefix + extractedLegsStr
            if (result.isNotEmpty()) {
                airportRepository.launchUrl(
                    context,
                    result
                )
            } else Toast.makeText(context, context.getString(2131886828), Toast.LENGTH_SHORT).show()

        }
    }

/**
 * Use case responsible for trip business logic and transformation.
 * Handles trip data processing and boarding pass checks.
 */
    private suspend fun convertTripData(myTrip: TripsData, i: Int): MyTripDetailData {
        // The trip type stored at mapping time is carried through, and a missing one becomes an
        // empty string.
        val tripType = myTrip.myTripData?.tripType
        // Each bound is shown with its own legs, in departure order.
        val boundsSelectionData = myTrip.boundsList.orEmpty().map { bound ->
            val legs = myTrip.legsList.orEmpty().filter { it.boundId == bound.boundId }
                .sortedWith(LegDepartureComparator())
            // noOfStop counts connections as legs minus one, floored at zero, so 3 legs give "2"
            // and 1 or 0 legs give "0". isFlown turns true once arrival is more than an hour past,
            // because isArrivalInFuture adds one hour. enableDiningMenu is set only for legs of
            // airline code "AI", the same legs loadFlightMenus handles, and isDiningMenuAvailable
            // starts false.
            BoundSpecificData(
                departureCode = bound.departureCode,
                arrivalCode = bound.arrivalCode,
                departureDate = bound.getLocalDepartureDate(),
                arrivalDate = bound.getLocalArrivalDate(),
                noOfStop = (legs.size - 1).coerceAtLeast(0).toString(),
                duration = bound.duration?.let { DateUtils.formatSecondsToHoursMinutes(it) }.orEmpty(),
                isFlown = !isArrivalInFuture(bound.getArrivalDateUtc()),
                checkInStatus = resolveCheckInState(bound, legs, myTrip.checkInTable),
                legSpecificData = legs.map { leg ->
                    LegSpecificData(
                        departureCode = leg.departureCode,
                        arrivalCode = leg.arrivalCode,
                        departureCityName = leg.departureCityName.orEmpty(),
                        arrivalCityName = leg.arrivalCityName.orEmpty(),
                        departureDate = leg.localDepartureDate,
                        departureDateUtc = leg.utcDepartureDate,
                        arrivalDateUtc = leg.utcArrivalDate,
                        arrivalDate = leg.localArrivalDate,
                        noOfStop = "0",
                        duration = leg.getDuration(),
                        flightNumber = leg.flightNumber,
                        departureTerminal = leg.departureTerminal.orEmpty(),
                        departureAirportName = leg.departureAirportName.orEmpty(),
                        arrivalAirportName = leg.arrivalAirportName.orEmpty(),
                        arrivalTerminal = leg.arrivalTerminal.orEmpty(),
                        classType = leg.bookingClass.orEmpty(),
                        legId = leg.legId.toString(),
                        operatingAirlineCode = leg.operatingAirlineCode ?: leg.airlineCode,
                        legStatus = toStatusType(leg.statusCode),
                        enableDiningMenu = leg.airlineCode == "AI",
                        isDiningMenuAvailable = false,
                    )
                },
                boundId = bound.boundId,
                boundStatus = null,
                isBoardingPassAvailable = isBoardingPassAvailable(legs.map { it.journeyElementIds.orEmpty() }),
                atLeastOnePassengerCheckedIn = isAnyLegCheckedIn(legs, myTrip.checkInTable),
            )
        }

        // The payment slots are rebuilt from the stored fare rows on each call. lastUpdatedTime is
        // the single stamp mapRefreshResource stores at the last successful refresh, and every
        // trip shares it.
        return MyTripDetailData(
            tripsData = myTrip,
            boundsSelectionData = boundsSelectionData,
            initialSelectedBound = i,
            paymentData = buildPaymentData(myTrip.totalFareList),
            paymentList = null,
            lastUpdatedTime = aiDataStore.retrieveApiTimestamp,
            tripType = tripType.orEmpty(),
        )
    }

    override suspend fun getPaxTable(pnr: String): PaxTable? {
        return tripRepository.getPaxTable(pnr)
    }

    /**
     * Runs the conversion on Dispatchers.Default. The initially selected bound is the first one
     * arriving after now. When every bound has arrived, indexOfFirst gives -1 and that is passed
     * on as is; a null bound list gives 0.
     */
    override suspend fun getMyTripDetailData(myTrip: TripsData): MyTripDetailData =
        withContext(Dispatchers.Default) {
            val boundsList = myTrip.boundsList
            val defaultIndex = if (boundsList != null) {
                boundsList.indexOfFirst {
                    it.getArrivalDateUtc()
                        .compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) > 0
                }
            } else {
                0
            }
            convertTripData(myTrip, defaultIndex)
        }

    override suspend fun isTripAlreadyAdded(pnr: String): Boolean {
        // Any stored record for the PNR counts as already added.
        return tripRepository.isTripAdded(pnr) != null
    }

    /**
     * Lists airports in departure order, each leg adding its origin and then its destination, and
     * toSet keeps the first occurrence in that order. For example, DEL-BOM then BOM-BLR gives DEL,
     * BOM, BLR.
     */
    override fun getAirportCodes(legsList: List<Legs>): Set<String> {
        val sortedList = legsList.sortedWith(LegDepartureComparator())
        return buildList {
            for (leg in sortedList) {
                add(leg.departureCode)
                add(leg.arrivalCode)
            }
        }.toSet()
    }

    /**
     * Orders legs by their UTC departure strings, case-sensitively, and a null leg or date
     * compares as the empty string and sorts first. This matches time order only while every stamp
     * has the same fixed-width form.
     */
    private class LegDepartureComparator : Comparator<Legs> {
        override fun compare(o1: Legs?, o2: Legs?): Int {
            return o1?.utcDepartureDate.orEmpty()
                .compareTo(o2?.utcDepartureDate.orEmpty(), false)
        }
    }

    /**
     * Shows the first bound not yet arrived or, when all have arrived, the last bound; no bounds
     * gives null. The check-in state covers the whole trip through getTripCardCheckInState, while
     * the boarding pass flag and the leg count cover only the bound shown.
     */
    override suspend fun getMyTripCardDataFromTripData(myTrip: TripsData): MyTripCardData? {
        val bounds = myTrip.boundsList?.firstOrNull {
            it.getArrivalDateUtc()
                .compareTo(DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)) > 0
        } ?: myTrip.boundsList?.lastOrNull()
        val journeyElementIds = myTrip.legsList?.filter {
            it.boundId == bounds?.boundId
        }?.map { it.journeyElementIds.orEmpty() } ?: emptyList()

        val isBpAvailable = isBoardingPassAvailable(journeyElementIds)
        val myTripCardValidationValues = getTripCardCheckInState(myTrip)

        val legs = myTrip.legsList?.filter {
            it.boundId == bounds?.boundId
        }
        // legsOfBoundCount falls back to 1 only when the leg list is null; an empty filtered list
        // gives 0. The image value is the arrival airport's country code from the airport lookup.
        return bounds?.let {
            MyTripCardData(
                tripsData = myTrip,
                arrivalCityName = bounds.arrivalCityName,
                departureDate = if (bounds.getLocalDepartureDate().isNotEmpty()) {
                    bounds.getLocalDepartureDate()
                } else {
                    legs?.firstOrNull()?.getLocalDepartureDate() ?: ""
                },
                timeDifferenceCheckInStatus = myTripCardValidationValues.checkInMessageTimeDifference,
                tripType = myTrip.myTripData?.tripType ?: "",
                paxCount = myTrip.paxList?.size.toString(),
                pnr = myTrip.pnr ?: "",
                lastName = myTrip.myTripData?.lastName,
                departureCode = bounds.departureCode,
                arrivalCode = bounds.arrivalCode,
                legsOfBoundCount = legs?.size ?: 1,
                img = airportRepository.updateProfile(bounds.arrivalCode)?.countryCode,
                checkInStatus = myTripCardValidationValues,
                boundId = bounds.boundId,
                isBoardingPassAvailable = isBpAvailable,
                disableViewTrip = false,
                customTripData = null,
                customTripDataNew = myTrip.myTripData?.customTripDataNew,
                expirationDateTimeLocal = FormatUtils.formatUtcTimestamp(
                    myTrip.myTripData?.expirationDateTimeUTC ?: ""
                )
            )
        }
    }

    /**
     * Treats a bound as not yet flown until one hour after its UTC arrival. For example, arrival
     * 10:00 with now 10:30 compares 11:00 against 10:30 and returns true, while from 11:00 on it
     * returns false. A date the helper cannot shift becomes an empty string, which is never
     * greater, so the result is false.
     */
    override fun isArrivalInFuture(arrivalDateUtc: String): Boolean {
        val arrivalDateUTCPlusHour =
            DateUtils.subtractOrAddHoursFromDate(arrivalDateUtc, 1, "yyyyMMddHHmmss") ?: ""
        val currentDateTime =
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)

        return arrivalDateUTCPlusHour > currentDateTime
    }

// Maps a refreshed trip payload into trip data, covering bounds, legs, fares, seats and the trip's own summary.
    /**
     * Converts a RefreshTripResponsePayload into TripsData
     * Returns TripsData with success status or invalid status if parsing fails
     */
    fun mapToTripsData(payload: RefreshTripResponsePayload): TripsData {
        val tripId = payload.data?.id ?: ""
        val flightsMap = payload.dictionaries?.flight
        val boundResponse = payload.data?.air?.bounds
        val location = payload.dictionaries?.location
        val aircraft = payload.dictionaries?.aircraft
        val travelerResponse = payload.data?.travelers
        val travelDocuments = payload.data?.travelDocuments
        val totalPrices = payload.data?.air?.prices?.totalPrices?.firstOrNull()
        val bookingStatus = payload.data?.contacts
        val receivedSeats = payload.data?.seats
        val currencyData = payload.dictionaries?.currency

        // Every failed check below returns this same object, which carries only the trip id and
        // the INVALID status.
        val invalidTripsData = TripsData(
            null,
            null,
            null,
            null,
            null,
            arrayListOf(),
            arrayListOf(),
            null,
            tripId,
            TripStatus.INVALID
        )
        // The bounds, the flight, location and aircraft dictionaries, and the travelers are all
        // required; a null or empty one makes the trip invalid.
        if (boundResponse.isNullOrEmpty() || flightsMap.isNullOrEmpty() || location.isNullOrEmpty() || aircraft.isNullOrEmpty() || travelerResponse.isNullOrEmpty()) {
            return invalidTripsData
        }
        var pnrCreated = false
        // Each traveler needs an e-ticket. A traveler without one is accepted only when the
        // booking has a special service request coded "TIME" in any case, and that marks the
        // booking pnrCreated. pnrCreated then switches the passenger check to isValidTimeToThink,
        // keeps the expiry time and sets isPaymentPending. For example, one ticketed and one
        // unticketed traveler with a TIME request give pnrCreated true; without that request the
        // trip is invalid.
        travelerResponse.forEach { traveler ->
            if (travelDocuments?.any { it.travelerIds?.contains(traveler.id) == true && it.documentType == "eticket" } == true) {
                // Do nothing
            } else if (payload.data?.specialServiceRequests?.any {
                    it.code.equals(
                        "TIME",
                        true
                    )
                } == true
            ) {
                pnrCreated = true
            } else {
                return invalidTripsData
            }
        }
        val bounds: ArrayList<Bounds> = arrayListOf()
        val legs: ArrayList<Legs> = arrayListOf()
        var responseString: String? = null
        try {
            // The whole payload is kept as JSON text in messageString. A serialisation failure
            // leaves it null without stopping the mapping.
            responseString = Gson().toJson(payload)
        } catch (e: Exception) {
            // the trip is kept without its JSON copy
        }
        // A bound's departure is its first flight's departure and its arrival is its last flight's
        // arrival, both looked up in the flight dictionary. Either one missing makes the trip
        // invalid, and both the local and the UTC forms are derived from these times.
        boundResponse.forEach { bound ->
            val bDepartureDate =
                flightsMap[bound.flights?.firstOrNull()?.id]?.departure?.dateTime ?: ""
            val bArrivalDate = flightsMap[bound.flights?.lastOrNull()?.id]?.arrival?.dateTime ?: ""
            if (bDepartureDate.isEmpty() || bArrivalDate.isEmpty())
                return invalidTripsData
            val boundsData = Bounds(
                departureCode = bound.originLocationCode ?: "",
                departureCityName = try {
                    location[bound.originLocationCode]?.cityName
                        ?: location[location[bound.originLocationCode]?.cityCode]?.cityName
                        ?: bound.originLocationCode
                        ?: ""
                } catch (e: Exception) {
                    bound.originLocationCode
                } ?: "",
                departureDateUtc = DateUtils.convertToUtc(
                    flightsMap[bound.flights?.firstOrNull()?.id]?.departure?.dateTime ?: ""
                ),
                localDepartureDate = DateUtils.convertToLocalTime(bDepartureDate),
                arrivalCode = bound.destinationLocationCode ?: "",
                arrivalCityName = try {
                    location[bound.destinationLocationCode]?.cityName
                        ?: location[location[bound.destinationLocationCode]?.cityCode]?.cityName
                        ?: bound.destinationLocationCode
                        ?: ""
                } catch (e: Exception) {
                    bound.destinationLocationCode
                } ?: "",
                arrivalDateUtc = DateUtils.convertToUtc(bArrivalDate),
                localArrivalDate = DateUtils.convertToLocalTime(bArrivalDate),
                duration = bound.duration ?: 0,
                myTripReference = tripId,
                boundId = bound.airBoundId ?: ""
            )
            bounds.add(boundsData)
            // Each flight of the bound becomes one leg, in bound order, with its details taken
            // from the flight dictionary by flight id. A flight missing either time makes the
            // whole trip invalid.
            bound.flights.forEach { flight ->
                val fDepartureDate = flightsMap[flight.id]?.departure?.dateTime ?: ""
                val fArrivalDate = flightsMap[flight.id]?.arrival?.dateTime ?: ""
                if (fDepartureDate.isEmpty() || fArrivalDate.isEmpty()) {
                    return invalidTripsData
                }
                val arrival = flightsMap[flight.id]?.arrival?.locationCode
                val lArrivalCity = try {
                    location[arrival]?.cityName
                        ?: location[location[arrival]?.cityCode]?.cityName
                        ?: arrival
                        ?: ""
                } catch (e: Exception) {
                    arrival
                }
                val departure = flightsMap[flight.id]?.departure?.locationCode
                val lDepartureCity = try {
                    location[departure]?.cityName
                        ?: location[location[departure]?.cityCode]?.cityName
                        ?: departure
                        ?: ""
                } catch (e: Exception) {
                    departure
                }
                // Every leg lists all traveler ids of the booking, with a missing id stored as an
                // empty string. The aircraft name comes from the aircraft dictionary by code.
                val legData = Legs(
                    departureCode = departure ?: "",
                    departureCityName = lDepartureCity,
                    departureDate = DateUtils.convertToLocalTime(fDepartureDate),
                    departureDateUTC = DateUtils.convertToUtc(fDepartureDate),

                    arrivalCode = flightsMap[flight.id]?.arrival?.locationCode ?: "",
                    arrivalCityName = lArrivalCity,
                    arrivalDate = DateUtils.convertToLocalTime(fArrivalDate),
                    arrivalDateUTC = DateUtils.convertToUtc(fArrivalDate),

                    flightNumber = flightsMap[flight.id]?.marketingFlightNumber ?: "",
                    airlineCode = flightsMap[flight.id]?.marketingAirlineCode ?: "",
                    duration = flightsMap[flight.id]?.duration ?: "",
                    departureTerminal = flightsMap[flight.id]?.departure?.terminal,
                    operatingAirlineCode = flightsMap[flight.id]?.operatingAirlineCode,
                    operatingFlightNumber = flightsMap[flight.id]?.operatingAirlineFlightNumber,
                    arrivalTerminal = flightsMap[flight.id]?.arrival?.terminal,
                    aircraftName = aircraft[flightsMap[flight.id]?.aircraftCode] ?: "",
                    retrievePnrPaxId = travelerResponse.map {
                        it.id ?: ""
                    },
                    retrievePnrFlightId = flight.id ?: "",
                    boundId = bound.airBoundId ?: "",
                    myTripReference = tripId,
                    bookingClass = flight.cabin,
                    arrivalAirportName = location[arrival]?.airportName ?: "",
                    departureAirportName = location[departure]?.airportName ?: "",
                    statusCode = flight.statusCode ?: "",
                    flightStatus = flightsMap[flight.id]?.flightStatus,
                )
                legs.add(legData)
            }
        }

        // Bounds and legs are validated only after all of them are built, and any single invalid
        // one discards the whole trip.
        bounds.forEach { bound ->
            val isValid = bound.isValid()
            if (!isValid)
                return invalidTripsData
        }
        legs.forEach { leg ->
            val isValidLeg = leg.isValid()
            if (!isValidLeg)
                return invalidTripsData
        }

        val pax = buildPaxTable(
            travelerResponse,
            travelDocuments,
            tripId,
            bookingStatus
        )
        // The passenger check depends on pnrCreated. One passenger failing it makes the trip
        // invalid.
        pax.forEach { pax ->
            val isValid = if (pnrCreated) {
                (pax.isValidTimeToThink())
            } else {
                (pax.isValid())
            }
            if (!isValid) return invalidTripsData
        }

        // Ancillaries are the service documents with a positive total and a currency. Their raw
        // integer totals are summed and then scaled by formatScaledValue below, and only the first
        // document's currency is kept. For example, totals 1500 and 2500 in a currency with 2
        // decimal places give 4000 and "40.0".
        val ancillaires = travelDocuments?.filter {
            it.documentType == "services" &&
                    (it.price?.total ?: 0) > 0 && (!it.price?.currencyCode.isNullOrBlank())
        }
        val ancillaryTotal = ancillaires?.sumOf { it.price?.total ?: 0 } ?: 0
        val ancillaryCurrency = ancillaires?.firstOrNull()?.price?.currencyCode

        val prices = arrayListOf<TotalFareTable>()
        // Each fare row stores the raw integer value as text, the fare type and the currency. It
        // also stores the value scaled by the currency's decimalPlaces from the currency
        // dictionary, and those decimal places as text; a currency missing from the dictionary is
        // scaled by 0. For example, base value 123456 with decimal places "2" stores "123456" and
        // "1234.56". A row is kept only when TotalFareTable.isValid accepts it.
        val baseFare = TotalFareTable(
            0,
            tripId,
            totalPrices?.base?.value?.toString() ?: "",
            "base",
            totalPrices?.base?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.base?.value ?: 0,
                currencyData?.get(totalPrices?.base?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.base?.currencyCode)?.decimalPlaces ?: ""
        )
        if (baseFare.isValid()) {
            prices.add(baseFare)
        }
        val fullTotal = TotalFareTable(
            0,
            tripId,
            totalPrices?.total?.value?.toString() ?: "",
            "total",
            totalPrices?.total?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.total?.value ?: 0,
                currencyData?.get(totalPrices?.total?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.total?.currencyCode)?.decimalPlaces ?: ""
        )
        if (fullTotal.isValid()) {
            prices.add(fullTotal)
        }
        val taxes = TotalFareTable(
            0,
            tripId,
            totalPrices?.totalTaxes?.value?.toString() ?: "",
            "totalTaxes",
            totalPrices?.totalTaxes?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.totalTaxes?.value ?: 0,
                currencyData?.get(totalPrices?.totalTaxes?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.totalTaxes?.currencyCode)?.decimalPlaces ?: ""
        )
        if (taxes.isValid()) {
            prices.add(taxes)
        }
        // No ancillary row is built without a currency, even when the sum is positive.
        val servicePrice = if (!ancillaryCurrency.isNullOrBlank()) {
            TotalFareTable(
                0,
                tripId,
                ancillaryTotal.toString(),
                "additionalServices",
                ancillaryCurrency,
                formatScaledValue(
                    ancillaryTotal,
                    currencyData?.get(ancillaryCurrency)?.decimalPlaces?.toInt() ?: 0
                ),
                currencyData?.get(ancillaryCurrency)?.decimalPlaces ?: ""
            )
        } else null
        if (servicePrice?.isValid() == true)
            prices.add(servicePrice)

        val fees = TotalFareTable(
            0,
            tripId,
            totalPrices?.totalFees?.value?.toString() ?: "",
            "totalFees",
            totalPrices?.totalFees?.currencyCode ?: "",
            formatScaledValue(
                totalPrices?.totalFees?.value ?: 0,
                currencyData?.get(totalPrices?.totalFees?.currencyCode)?.decimalPlaces?.toInt() ?: 0
            ),
            currencyData?.get(totalPrices?.totalFees?.currencyCode)?.decimalPlaces ?: ""
        )
        if (fees.isValid()) {
            prices.add(fees)
        }

        prices.forEach { price ->
            val isValidPrice = price.isValid()
            if (!isValidPrice)
                return invalidTripsData
        }

        // Each seat becomes a seat service row for its flight and its first selected traveler,
        // priced from its first total price and scaled the same way as the fares. Seats failing
        // isValidForSeat are dropped without making the trip invalid.
        val seats = arrayListOf<AdditionalServicesTable>()
        receivedSeats?.forEach { seat ->
            val seat = AdditionalServicesTable(
                myTripReference = tripId,
                legRetrievePnrID = seat.flightId,
                retrievePnrPaxId = seat.seatSelections?.firstOrNull()?.travelerId ?: "",
                serviceCost = seat.prices?.totalPrices?.firstOrNull()?.total?.value?.toString() ?: "",
                serviceCostDecimal = seat.prices?.totalPrices?.firstOrNull()?.total?.value?.let {
                    formatScaledValue(
                        it,
                        currencyData?.get(
                            seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode
                        )?.decimalPlaces?.toInt() ?: 0
                    )
                },
                decimalPlace = currencyData?.get(
                    seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode
                )?.decimalPlaces ?: "",
                serviceFareCurrency = seat.prices?.totalPrices?.firstOrNull()?.total?.currencyCode ?: "",
                serviceType = "seats",
                serviceValue = seat.seatSelections?.firstOrNull()?.seatNumber ?: "",
            )
            if (seat.isValidForSeat()) {
                seats.add(seat)
            }
        }

        // The expiry time is kept only for pnrCreated bookings, and isTTTPnr is set when such a
        // booking has no expiry time at all.
        val expiryDate = if (pnrCreated) {
            payload.data?.expirationDateTime
        } else null
        val expireDateTime = if (pnrCreated && !expiryDate.isNullOrBlank()) {
            DateUtils.convertTimestampToString(
                expiryDate,
                "yyyyMMddHHmmss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        } else null
        // The stored last name comes first from the first adult passenger, decrypted from the row
        // built above, then from the first traveler's plain last name, then as empty. It is
        // encrypted again with getEncryptedString before it is stored.
        val adultPax = pax.find { it.passengerType == "ADT" }
        val lastName = AIUtils.decryptStringAESWithGCM(adultPax?.lastName)
            ?: payload.data?.travelers?.firstOrNull()?.names?.firstOrNull()?.lastName ?: ""
        val encryptedLastName = AIUtils.getEncryptedString(lastName) ?: ""
        // The trip type is worked out from the bounds that are not cancelled, while cancelled
        // bounds stay in the saved bound list.
        val notFlightBoundData = filterActiveBounds(bounds, legs)
        val tripType = getTripType(notFlightBoundData ?: bounds)
        val tripData = MyTrips(
            reference = tripId,
            lastName = encryptedLastName,
            tripType = tripType,
            messageString = responseString,
            lastModifiedTime = DateUtils.convertTimestampToString(
                payload.data?.lastModificationDateTime ?: "",
                "yyyyMMddHHmmss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ),
            bookingStatus = payload.dictionaries?.bookingStatus?.keys?.firstOrNull() ?: "",
            creationPointOfSale = payload.data?.creationPointOfSale?.pointOfSaleId,
            isPaymentPending = pnrCreated,
            isTTTPnr = pnrCreated && expiryDate.isNullOrBlank(),
            expirationDateTimeUTC = expireDateTime,
        )
        val isValidTrip = tripData.isValid
        if (!isValidTrip)
            return invalidTripsData
        // Journey elements and the list after them start empty in the mapped trip.
        val journeyElements: ArrayList<JourneyElements> = arrayListOf()
        return TripsData(
            tripData,
            bounds,
            legs,
            pax,
            prices,
            journeyElements,
            arrayListOf(),
            seats,
            tripId,
            TripStatus.SUCCESS
        )
    }

    /**
     * Returns the PNR and last-name pairs of loyalty trips not saved yet, and an empty list when
     * the user is not logged in. The membership id and the auth token are passed as the pnr and
     * lastName of getNewTripsFromLoyaltyPnr. Entries missing either value are skipped, and an
     * exception is logged and returns the pairs gathered so far.
     */
    override suspend fun getUpComingLoyaltyTrips(authToken: String): ArrayList<Pair<String, String>> {
        val upComingTrips = ArrayList<Pair<String, String>>()

        // Provider.get() resolves the loyalty provider at call time, not when this use case is
        // constructed.
        val isLoggedIn = loyaltyUseCaseProvider.get().isUserLoggedIn()
        if (!isLoggedIn) return upComingTrips

        try {
            val memberId = dataStore.getMembershipId2()
            if (memberId != null && authToken != null) {
                val loyaltyTrips = getNewTripsFromLoyaltyPnr(memberId, authToken)
                if (!loyaltyTrips.isNullOrEmpty()) {
                    for (loyaltyTrip in loyaltyTrips) {
                        if (loyaltyTrip?.pnr != null && loyaltyTrip.lastName != null) {
                            upComingTrips.add(Pair(loyaltyTrip.pnr, loyaltyTrip.lastName))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Logger.error("HomeViewModel", "Exception Loyalty$ex")
        }
        return upComingTrips
    }

    /**
     * Retrieves the list of trips.
     *
     * @return A list of [TripsData] objects representing all trips.
     */
    override suspend fun getTrips(): List<TripsData> = tripRepository.getTrips()

    /**
     * Fetches the PNR and last name pairs of the trips.
     *
     * @return A list of Pairs where each pair contains a PNR and the corresponding last name.
     */
    override suspend fun getPnrLastNamePairs(): List<Pair<String, String>> =
        tripRepository.getPnrLastNamePairs()

    /**
     * Observes trip details for a given PNR and last name combination.
     *
     * @param pnr The Passenger Name Record to observe.
     * @param lastName The last name corresponding to the PNR.
     * @return A [Flow] of trip detail changes.
     */
    override fun observeTripDetails(pnr: String, lastName: String): Flow<Boolean>? =
        flow<Boolean> { CheckInButtonVisibility(this@MyTripUseCase, pnr, lastName)(this) }

    // Get the Airport code of bound
    override suspend fun getAirportCodesOfBound(bound: String, pnr: String): Set<String> {
        // The bound's legs are ordered by their UTC departure string, with null dates first, and
        // each leg adds its origin then its destination. The set keeps first-seen order, so a
        // connecting airport appears once.
        val legs = tripRepository.getLegsByBound(bound, pnr)
        val sortedLegs = legs?.sortedBy { it?.departureDateUTC } // Sort by departure date

        val boundArray = mutableListOf<String>()
        sortedLegs?.forEach { leg ->
            leg?.departureCode?.let { boundArray.add(it) }
            leg?.arrivalCode?.let { boundArray.add(it) }
        }
        return boundArray.toSet() // Remove duplicate code in the list
    }

    /**
     * Deletes a trip using its PNR and removes associated notifications.
     *
     * Steps performed:
     * 1. Fetches all legs associated with the given PNR.
     * 2. If the trip has legs, de-registers notifications using the
     *    departure date of the first leg and arrival date of the last leg in UTC format.
     * 3. Deletes the trip data.
     *
     * @param pnr The Passenger Name Record identifying the trip to be deleted.
     */
    override suspend fun deleteTripAndDeregisterNotifications(pnr: String) {
        // Legs are read before the delete below, because their dates are needed for
        // de-registration. The dates come from the first and last leg in the order the repository
        // returns them.
        val legs = tripRepository.getLegsByPnr(pnr)

        if (!legs.isNullOrEmpty()) {
            val startDate = legs.first()?.departureDateUTC.orEmpty()
            val endDate = legs.last()?.arrivalDateUTC.orEmpty()

            // stop notifications for this trip
            deRegisterTrip(pnr, startDate, endDate)
        }
        // Both flags are true here, so the repository's empty-trip check and the boarding pass
        // call after deletion both run, unlike in the refresh paths.
        deleteTripDataFromDb(pnr, true, true)
    }

    // Returns true as soon as one group of legs has a boarding pass.
    override suspend fun isBoardingPassAvailable(legs: List<List<String>>): Boolean {
        // Each inner list holds one leg's journey element ids and is checked through
        // apiClient.getBoardingPasses in order. An empty outer list gives false.
        legs.forEach { leg ->
            leg?.let { nonNullableLegs ->
                val hasBoardingPass = apiClient.getBoardingPasses(nonNullableLegs)
                if (hasBoardingPass)
                    return true
            }
        }
        return false
    }

    /**
     * Retrieves the first upcoming leg from the current date-time.
     *
     * The method:
     * 1. Fetches the current date-time in `yyyyMMddHHmmss` format.
     * 2. Adds 7 days to the current date-time to define the upper limit for legs.
     * 3. Fetches the legs between the current date-time and the upper limit.
     * 4. Returns the first leg from the list.
     *
     * @return The first upcoming [Legs] object, or `null` if no legs are found.
     */
    override suspend fun getUpcomingActiveLeg(): Legs? {
        val currentDateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
        val sevenDaysFromNow = DateUtils.subtractOrAddDaysFromDate(
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true),
            7,
            "yyyyMMddHHmmss"
        )

        val legs = tripRepository.getLegsBetween(currentDateTime, sevenDaysFromNow)
        return legs.firstOrNull()
    }

    /**
     * A non-null PNR wins over a ticket number. With neither, the method returns without calling
     * either callback.
     */
    override suspend fun retrieveTripDetails(
        pnr: String?, ticketNumber: String?, lastName: String,
        onResult: ((TripsData) -> Unit)?, onApiFailure: ((String) -> Unit)?
    ) {
        // A PNR is looked up as a booking reference, a ticket number as a travel document.
        val response = when {
            pnr != null -> tripRepository.getRefreshTripData(RefreshTripRequest(pnr, lastName))
            ticketNumber != null -> tripRepository.requestTripTicket(TripTicketRequest(ticketNumber, lastName))
            else -> return
        }
        // Each emitted resource is mapped and handled in turn, so a flow that emits loading and
        // then success calls onResult once.
        response.collect { resource ->
            val result = mapRefreshResource(resource)
            when (result.status) {
                // Only SUCCESS or ACTIVE trips replace the stored copy. Group, cancelled and
                // invalid results are still handed to onResult and still pass through
                // TripRefreshCollector.
                Status.SUCCESS -> result.data?.let { trip ->
                    if (trip.status == TripStatus.SUCCESS || trip.status == TripStatus.ACTIVE) {
                        // The fetched copy replaces a stored one, as the other refreshes do.
                        trip.pnr?.let { deleteTripDataFromDb(it, false, false) }
                        tripRepository.saveTripsData(trip)
                    }
                    onResult?.invoke(trip)
                    // Then the refresh chain (flight status, journeys, boarding passes) stores what
                    // it adds.
                    TripRefreshCollector(null, pnr, ticketNumber, this, null, lastName).emit(result)
                }
                // The message is whatever mapRefreshResource set, which is "Error" for every
                // failed response.
                Status.ERROR -> onApiFailure?.invoke(result.message.orEmpty())
                Status.LOADING -> Unit
            }
        }
    }

    /** Legs departing between the two UTC times (yyyyMMddHHmmss), earliest first. */
    override suspend fun getUpcomingLegs(fromUtc: String, toUtc: String): List<Legs>? =
        tripRepository.getLegsBetween(fromUtc, toUtc)

    /** PNR and last name of every stored trip that has not arrived by currentDateTime. */
    override suspend fun getUpcomingPnrList(currentDateTime: String): List<Pair<String, String>> =
        ArrayList(tripRepository.getUpcomingTripsPnrAndLastName(currentDateTime))

    /** PNR and last name of the stored trips booked under the signed-in member's last name. */
    override suspend fun getLoggedInUserPnrList(lastName: String): List<Pair<String, String>> =
        getPnrLastNamePairs().filter { it.second.equals(lastName, ignoreCase = true) }

    /** PNR and last name of the stored trips that have already arrived. */
    override suspend fun getPastTripsPnrAndLastName(): List<Pair<String, String>> =
        tripRepository.getPastTripsPnrAndLastName()

    /** Refreshes each trip from the server; each result is emitted as it arrives. */
    override fun refreshTrips(pnrLastNameList: List<Pair<String, String>>): Flow<Resource<TripsData?>> = channelFlow {
        // Trips are refreshed one after another in list order, each through the callback overload
        // with an empty default message. Results are offered to the channel with trySend from
        // inside the callbacks.
        for ((pnr, lastName) in pnrLastNameList) {
            refreshTrips(pnr, lastName, "", onSuccess = { trySend(Resource.success(it as? TripsData)) },
                onError = { trySend(Resource.error(it.toString(), null)) })
        }
    }

    /** A trip the server reports cancelled is removed with its notifications. */
    override suspend fun onTripCancelled(pnr: String) = deleteTripAndDeregisterNotifications(pnr)

    override fun refreshTripFlow(
        refreshTripRequest: RefreshTripRequest?, tripTicketRequest: TripTicketRequest?
    ): Flow<Boolean>? = flow<Boolean> {
    }

    /**
     * Fetches and observes trips for a list of PNR and last name combinations.
     *
     * This function retrieves trips grouped by their PNR and last name.
     *
     * @param pnrLastNameList A list of Pairs, each containing a PNR and the corresponding last name.
     * @return A [Flow] emitting each trip's result as it arrives.
     *
     */
    fun observeTripsByPnrLastName(
        pnrLastNameList: List<Pair<String, String>>,
    ): Flow<Resource<TripsData>> = channelFlow {

        // Duplicate PNRs are dropped and the first pair is kept, so (P1, L1) then (P1, L2) keeps
        // only (P1, L1).
        val uniqueList = pnrLastNameList
            .distinctBy { it.first }

        for ((pnr, lastName) in uniqueList) {
            // Each PNR's refresh is collected to its end before the next one starts, so results
            // arrive in list order.
            tripRepository.getRefreshTripData(RefreshTripRequest(pnr, lastName)).collect { resource ->
                val result = mapRefreshResource(resource)
                val trip = result.data
                if (result.status == Status.SUCCESS && trip != null) {
                    // Replace the stored trip after de-registering its notifications.
                    val startDate = trip.boundsList?.firstOrNull()?.departureDateUtc.orEmpty()
                    val endDate = trip.boundsList?.lastOrNull()?.arrivalDateUtc.orEmpty()
                    // De-registration uses the fetched trip's first departure and last arrival. It
                    // runs before the stored copy is deleted and the fetched trip saved in its
                    // place.
                    deRegisterTrip(pnr, startDate, endDate)
                    deleteTripDataFromDb(pnr, false, false)
                    tripRepository.saveTripsData(trip)
                    // Then the refresh chain (flight status, journeys, boarding passes) stores what
                    // it adds, before the trip is handed on.
                    TripRefreshCollector(null, pnr, null, this@MyTripUseCase, null, lastName).emit(result)
                }
                // Errors carry the PNR as their message when the back end gives none.
                send(if (result.status == Status.ERROR && result.data == null) Resource.error(pnr, null) else result)
            }
        }
    }
}

