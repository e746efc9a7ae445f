/*
 * Builds the home screen's contextual trip card for the bound that myTripUseCaseProvider reports
 * as currently active or upcoming, and re-emits it as a flow on every minute tick from the clock
 * observer. The last result is cached in destinationsData, so a new collector first gets that
 * cached card, and each tick rebuilds it. A build picks the most relevant leg of the bound and
 * fetches weather, check-in status, cached flight status and boarding passes for it. It then turns
 * the leg's timeline into the card's buttons and a single status line. Every time window is
 * checked by comparing "yyyyMMddHHmmss" strings, which are fixed-width, so string order matches
 * time order.
 */
package app.home.mandapa

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import android.content.Context

import app.airindia.repository.AirIndiaRepository
import boardingpass.data.BoardingPassDataSource
import flightstate.FlightStateType
import flightstate.FlightStateTypeParser
import app.flightstatus.FlightStatusUseCaseImpl
import mytrip.MyTripUseCaseProvider

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AISystemClockObserver
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.CheckInStatus
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.getAllPassengersCheckedIn
import com.solvotia.airindia.ui.core.helper.getAtLeastOnePassengerCheckedIn
import com.solvotia.airindia.ui.core.helper.isCheckInAvailable
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.atLeastOnePassengerHasOneBagTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.getBaggageClaimBeltNumberData
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationsData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaBaggageTrackerData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaBoardingPassData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaCheckInData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData.MandapaFlightStatusData
import com.solvotia.airindia.ui.features.home.data.local.MandapaBoundStatus
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.features.home.domain.model.MandapaCardAirportCodes
import com.solvotia.airindia.ui.features.home.domain.model.MandapaContextualTextTimeLineGenerator
import com.solvotia.airindia.ui.features.home.domain.model.generateTimeForMandapa
import com.solvotia.airindia.ui.features.home.domain.model.getLatestDepartureArrivalData
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.localArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.localDepartureDate
import com.solvotia.airindia.ui.features.mytrip.core.models.utcArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate

class ContextualMandapaCardUseCase(
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val appUseCaseProvider: AirIndiaRepository,
    private val boardingPassUseCaseProvider: BoardingPassDataSource,
    private val baggageTrackerUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val flightStatusUseCaseProvider: FlightStatusUseCaseImpl,
    private val context: Context,
    systemClockObserver: AISystemClockObserver
) {

    /**
     * Cached card shared by every emission of contextualHomeDataFlow. It stays null until a build
     * returns a card, and it is set back to null whenever a build finds no bound, no trip or no
     * legs.
     */
    private var destinationsData: DiscoverDestinationsData? = null

    // Starts with the cached card and rebuilds it on every minute tick
    val contextualHomeDataFlow: Flow<DiscoverDestinationsData?> = systemClockObserver.minuteFlow
        .map { loadDestinationsData(true) }
        .onStart { emit(loadDestinationsData(false)) }

    /**
     * With forceLoad true it always rebuilds, which is how each minute tick works. With false it
     * reuses the cache and rebuilds only when the cache is null, so a collector that starts after
     * a successful tick gets that tick's card without a new build.
     */
    private suspend fun loadDestinationsData(forceLoad: Boolean): DiscoverDestinationsData? {
        if (forceLoad || destinationsData == null) {
            destinationsData = generateDestinationsData()
        }
        return destinationsData
    }

    /**
     * Returns null when there is no current or upcoming bound, or when the card data cannot be
     * built. Only the first bound the provider's flow emits is used.
     */
    suspend fun generateDestinationsData(): DiscoverDestinationsData? {
        // take the first trip bound
        val bound = myTripUseCaseProvider.getCurrentlyActiveOrUpcomingBoundForContextualHome().firstOrNull() ?: return null
        // Every build, including each minute-tick rebuild, is suspended here for two seconds, so
        // each emission arrives at least that long after its tick.
        delay(2000)
        val mandapaCardData =
            generateMandapaCardData(bound) ?: return null

        return DiscoverDestinationsData(DiscoverDestinationCardType.TripCard, mandapaCardData)
    }

    @Suppress("DuplicatedCode")
    suspend fun generateMandapaCardData(bound: Bounds): MyTripMandapaCardData? {
        // Current time as a fixed-width string. All the window checks below compare against it as
        // plain strings.
        val currentDateTime = DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss", true
        )

        // Without a stored trip record for the bound's reference, no card is produced.
        val tripData = myTripUseCaseProvider.getTripData(bound.myTripReference) ?: return null
        // Legs come back with duplicate legIds removed and sorted by departure date, so "first"
        // and "last" below follow departure order.
        val legs = getLegsOfBound(bound)

        // Find the best leg based on these criteria:
        //  1. Leg is in flight currently (UTC Departure Date <= Current Date & Time <= UTC Arrival Date)
        //  2. First leg yet to depart (Current Date & Time < UTC Departure Date and UTC Arrival Date)
        //  3. Last leg that has already departed and arrived
        //  4. Otherwise the first leg
        val bestLeg = legs.firstOrNull {
            // Both ends are inclusive, so a leg counts as in flight from its departure instant
            // through its arrival instant. For legs A (08:00 to 10:00) and B (12:00 to 14:00), a
            // current time of 09:00 picks A.
            it.utcDepartureDate <= currentDateTime && currentDateTime <= it.utcArrivalDate
        }
            ?: legs.firstOrNull {
                // At 11:00 no leg is in flight, so the first leg that has not yet departed is
                // picked, which is B.
                currentDateTime < it.utcDepartureDate && currentDateTime < it.utcArrivalDate
            }
            ?: legs.lastOrNull {
                // At 15:00 every leg is over, so the last finished leg is picked, which is B. An
                // empty leg list falls through all checks to the null return.
                it.utcDepartureDate < currentDateTime && it.utcArrivalDate < currentDateTime
            }
            ?: legs.firstOrNull() ?: return null

        // Find the current bound's leg
        val boundLeg = legs.sortedWith(compareBy { it.departureDate }).firstOrNull {
            // The leg used for the baggage belt is the earliest leg whose arrival window holds the
            // current time. If no leg matches, the best leg is used.
            val utcArrivalDate = it.utcArrivalDate
            // Shifts the leg's UTC arrival by 30 minutes in the same format. The range below holds
            // the current time only when the shifted time is not earlier than the arrival.
            val showWeatherWidgetTime = DateUtils.subtractOrAddMinutesFromDate(
                utcArrivalDate,
                30,
                "yyyyMMddHHmmss"
            )

            // Legs with an empty arrival time or an empty shifted time are never matched.
            utcArrivalDate.isNotEmpty() && showWeatherWidgetTime.isNotEmpty()
                    && (utcArrivalDate..showWeatherWidgetTime).contains(currentDateTime)
        } ?: bestLeg

        // The best leg's endpoints drive the highlighted chip, and its isInternational result is
        // passed to the timeline generator as isDirectFlight.
        val from = bestLeg.departureCode
        val to = bestLeg.arrivalCode
        val isDirectFlight = myTripUseCaseProvider.isInternational(from, to)

        // Extract bound's final destination
        val humidityAtDestination = bound.arrivalCode
        // The bound's local arrival time is split into a yyyy-MM-dd day and a two-digit hour. For
        // example, an arrival at 14:25 local gives hour "14" with its day.
        val localArrivalDate = bound.getLocalArrivalDate()
        // split the local arrival date into date and hour
        val date = DateUtils.convertTimestampToString(
            localArrivalDate,
            "yyyy-MM-dd", "yyyyMMddHHmmss"
        )
        val time =
            DateUtils.convertTimestampToString(localArrivalDate, "HH", "yyyyMMddHHmmss")
        // Weather is requested only when both conversions give non-empty text; otherwise the card
        // carries no weather.
        val weatherData = if (!date.isNullOrEmpty() && !time.isNullOrEmpty()) {
            flightStatusUseCaseProvider.getWeather(humidityAtDestination, date, time)
        } else {
            null
        }

        // Turns the trip's ordered airport codes into chips, merging the best leg's departure and
        // arrival into one highlighted chip. For codes [DEL, BOM, LHR] and a best leg from BOM to
        // LHR, the result is AirportCode(DEL) followed by HighlightedAirportCode(BOM, LHR).
        val airportCodes = myTripUseCaseProvider.getAirportCodes(legs).toList()
        val mandapaAirportCodes = buildList {
            // Index up to which codes are skipped because they were already taken into a
            // highlighted pair.
            var skipIndex = 0
            airportCodes.forEachIndexed { index, airportCode ->
                if (index < skipIndex) return@forEachIndexed
                // Highlight the departure and arrival airports of the current leg
                if (airportCode == from && airportCodes.getOrNull(index + 1) == to) {
                    // Skips the arrival code that the highlighted chip already covers. Only a from
                    // code that is directly followed by the to code is merged.
                    skipIndex = index + 2
                    add(MandapaCardAirportCodes.HighlightedAirportCode(from, to))
                } else {
                    airportCodes.getOrNull(index)?.let {
                        add(MandapaCardAirportCodes.AirportCode(it))
                    }
                }
            }
        }
        // A missing check-in table is treated as empty before the status is worked out for the
        // best leg.
        val checkInStatus =
            myTripUseCaseProvider.getCheckInStatus(tripData.checkInTable ?: emptyList(), bestLeg)

        // The cached flight status for the best leg feeds its latest departure and arrival data
        // into the timeline. The resulting timeToConsiderMandapa supplies every UTC window
        // boundary that the button and status checks below use.
        val flightStatus = fetchFlightStatus(bestLeg)
        val timeToConsiderMandapa =
            bestLeg.generateTimeForMandapa(isDirectFlight, currentDateTime, flightStatus?.getLatestDepartureArrivalData())

        // Flight Status
        var mandapaFlightStatusData: MandapaFlightStatusData? = null
        // The deep link's day comes from the timeline's local departure. Without one, no flight
        // status button is offered.
        val departureDate = timeToConsiderMandapa.departureDateLocal?.let {
            DateUtils.convertTimestampToString(it, "yyyyMMdd", "yyyyMMddHHmmss")
        }
        if (departureDate != null) {
            val showFlightStatusFromUTC =
                timeToConsiderMandapa.showFlightStatusFromUTC

            // The flight status button shows from showFlightStatusFromUTC up to and including the
            // UTC departure, and not after.
            if (showFlightStatusFromUTC != null && timeToConsiderMandapa.departureDateUTC != null &&
                (showFlightStatusFromUTC..timeToConsiderMandapa.departureDateUTC).contains(
                    currentDateTime
                )
            ) {
                // The deep link carries the best leg's flight number, local departure day and
                // route.
                val deepLinkData = FlightStatusDeepLinkData(
                    bestLeg.flightNumber,
                    departureDate,
                    bestLeg.departureCode,
                    bestLeg.arrivalCode,
                    "fs"
                )
                mandapaFlightStatusData = MyTripMandapaCardData.MandapaFlightStatusData(deepLinkData)
            }
        }

        // Boarding Pass
        val boardingPassData = getBoardingPassButtonData(
            bestLeg,
            timeToConsiderMandapa,
            currentDateTime,
            checkInStatus
        )

        // Check in button
        var checkInButtonData: MyTripMandapaCardData.MandapaCheckInData? = null
        // The check-in button needs three things: the leg is operated under code "AI", check-in is
        // available for the status, and the current time is inside the web check-in window, with
        // both ends included.
        val isAIOperatingLeg = bestLeg.operatingAirlineCode == "AI"
        val isCheckInPassAvailable = isCheckInAvailable(checkInStatus)

        if (isAIOperatingLeg && isCheckInPassAvailable && timeToConsiderMandapa.webCheckInStartAtUTC != null &&
            timeToConsiderMandapa.webCheckInCloseAtUTC != null &&
            (timeToConsiderMandapa.webCheckInStartAtUTC..timeToConsiderMandapa.webCheckInCloseAtUTC).contains(
                currentDateTime
            )
        ) {
            // The button carries the decrypted last name, or an empty string when the trip has
            // none.
            checkInButtonData = MyTripMandapaCardData.MandapaCheckInData(
                bestLeg.myTripReference,
                tripData.myTripData?.lastName?.let { AIUtils.getDecryptedString(it) } ?: ""
            )
        }

        // Baggage Tracker
        var baggageTrackerData =
            getBaggageTrackerData(
                bestLeg.myTripReference,
                tripData.myTripData?.lastName?.let { AIUtils.getDecryptedString(it) } ?: "",
                bound.departureCode, bound.arrivalCode, timeToConsiderMandapa, currentDateTime,
                checkInStatus
            )

        // Baggage Belt
        val baggageBelt = baggageTrackerData?.let {
            // A belt is shown only when baggage tracker data exists and its bound has belt data.
            // The belt's destination must also be the belt leg's arrival airport, and the current
            // time must fall in the 30-minute window from that leg's UTC arrival.
            val baggageClaimBeltNumberData = it.bound.getBaggageClaimBeltNumberData()
            baggageClaimBeltNumberData?.run {
                if (boundLeg.arrivalCode == destinationAirportCode) {
                    val utcArrivalDate = boundLeg.utcArrivalDate
                    val showBeltUntil = DateUtils.subtractOrAddMinutesFromDate(
                        utcArrivalDate,
                        30,
                        "yyyyMMddHHmmss"
                    )
                    if (showBeltUntil.isNotEmpty() &&
                        (utcArrivalDate..showBeltUntil).contains(currentDateTime)
                    ) {
                        // Returns the belt data itself out of the run block. The else branches
                        // yield null, so no belt is shown.
                        this@run
                    } else null
                } else null
            }
        }

        // Boarding passes for the best leg are loaded here, while the card is assembled. The chip
        // list becomes a set at this point.
        return createMyTripMandapaCardData(
            currentDateTime,
            bound,
            bestLeg,
            tripData,
            legs,
            weatherData,
            mandapaAirportCodes.toSet(),
            checkInStatus,
            timeToConsiderMandapa,
            mandapaFlightStatusData,
            boardingPassData,
            checkInButtonData,
            baggageTrackerData,
            getBoardingPasses(bestLeg.journeyElementIds),
            baggageBelt,
            flightStatus
        )
    }

    private suspend fun getBaggageTrackerData(
        myTripReference: String,
        lastName: String,
        departureCode: String,
        arrivalCode: String,
        timeToConsiderMandapa: MandapaContextualTextTimeLineGenerator,
        currentDateTime: String,
        checkInStatus: CheckInStatus
    ): MandapaBaggageTrackerData? {
        // Baggage Tracker
        var baggageTrackerData: MandapaBaggageTrackerData? = null
        // Tracking is offered once at least one passenger is checked in and web check-in has
        // opened. There is no upper time limit on it.
        val isCheckInPassAvailable = getAtLeastOnePassengerCheckedIn(checkInStatus)
        if (isCheckInPassAvailable && timeToConsiderMandapa.webCheckInStartAtUTC != null &&
            timeToConsiderMandapa.webCheckInStartAtUTC <= currentDateTime
        ) {
            val baggageTrackerPnrDBDataResource = baggageTrackerUseCase.execute(
                GetPnrBaggageDetailsRequest(
                    myTripReference, lastName,
                    false,
                    true,
                    true
                )
            )
            // Only a successful response can yield data. The first response bound is taken if it
            // has a single flight whose origin and destination equal the given codes, and the
            // caller passes the bound's overall endpoints.
            when (baggageTrackerPnrDBDataResource?.status) {
                Status.SUCCESS -> {
                    baggageTrackerPnrDBDataResource?.data?.bounds?.find { bound ->
                        bound.flights.any { flightWithAirport ->
                            flightWithAirport.originAirport?.airportCode == departureCode &&
                                    flightWithAirport.destinationAirport?.airportCode == arrivalCode
                        }
                    }?.let { bound ->
                        if (bound.atLeastOnePassengerHasOneBagTag()) {
                            // Data is built only when at least one passenger on that bound has a
                            // bag tag; otherwise the result stays null.
                            baggageTrackerData = MandapaBaggageTrackerData(
                                myTripReference, lastName, bound
                            )
                        }
                    }

                }

                // Error, loading and a missing response all leave the result null.
                Status.ERROR -> null
                Status.LOADING, null -> null
            }
        }
        return baggageTrackerData
    }

    /**
     * Null or empty ids skip the call and give an empty list. Otherwise the provider's list is
     * returned with null entries dropped, and a null list becomes empty.
     */
    private suspend fun getBoardingPasses(journeyElementIds: List<String>?): List<BoardingPass> {
        return when {
            journeyElementIds.isNullOrEmpty() -> emptyList()
            else -> {
                boardingPassUseCaseProvider.saveBoardingPasses(journeyElementIds)
                    ?.filterNotNull() ?: emptyList()
            }
        }
    }

    private suspend fun getBoardingPassButtonData(
        bestLeg: Legs,
        timeToConsiderMandapa: MandapaContextualTextTimeLineGenerator,
        currentDateTime: String,
        checkInStatus: CheckInStatus
    ): MandapaBoardingPassData? {
        var boardingPassData: MandapaBoardingPassData? = null
        val boardingPasses = bestLeg.journeyElementIds.orEmpty()
        // This provider call returns a nullable flag here. Only an exact true counts, so null is
        // treated like false.
        val hasCheckedInWithBoardingPass = boardingPassUseCaseProvider.getBoardingPasses(boardingPasses)
        // The boarding pass button needs three things: at least one passenger checked in, a true
        // boarding-pass flag, and a time at or after the opening of web check-in.
        if (getAtLeastOnePassengerCheckedIn(checkInStatus) && hasCheckedInWithBoardingPass == true &&
            timeToConsiderMandapa.webCheckInStartAtUTC != null &&
            timeToConsiderMandapa.webCheckInStartAtUTC <=
            currentDateTime
        ) {
            boardingPassData = MandapaBoardingPassData(bestLeg)
        }
        return boardingPassData
    }

    /**
     * Builds the display strings from the best leg and the bound, and picks the single status line
     * for the card from the timeline windows.
     */
    private suspend fun createMyTripMandapaCardData(
        currentDateTime: String,
        bound: Bounds,
        leg: Legs,
        myTripData: TripsData,
        legList: List<Legs>,
        weatherData: WeatherData?,
        airportCodes: Set<MandapaCardAirportCodes>?,
        checkInStatus: CheckInStatus,
        timeToConsiderMandapa: MandapaContextualTextTimeLineGenerator,
        mandapaFlightStatusData: MandapaFlightStatusData?,
        boardingPassData: MandapaBoardingPassData?,
        checkInButtonData: MandapaCheckInData?,
        baggageTrackerData: MandapaBaggageTrackerData?,
        boardingPasses: List<BoardingPass>,
        baggageBelt: BaggageClaimBeltNumber?,
        flightStatus: Flight?
    ): MyTripMandapaCardData {

        // The raw state type from the flight status is parsed. When it is missing, the flight is
        // never treated as cancelled.
        var flightStatusResponse =
            flightStatus?.flightStateType?.let { FlightStateTypeParser.parse(it) }

        // A cancelled flight replaces the flight's own status text with the localized cancelled
        // label in upper case.
        val isCancelled = flightStatusResponse == FlightStateType.CANCELLED
        //We need to show cancelled only for Cancelled Flights.
        val flightStatus = if (isCancelled) {
            context.getString(R.string.mytrip_info_widget_cancelled).uppercase()
        } else flightStatus?.flightStatus

        val pnrRef = leg.myTripReference
        val departureAirportCode = bound.departureCode
        val arrivalAirportCode = bound.arrivalCode
        // Country of the bound's final arrival airport, from the first lookup match. It is null
        // when no airport is found.
        val countryCode = appUseCaseProvider.findAirport(arrivalAirportCode).firstOrNull()?.countryCode

        var flightNumber: String? = leg.flightNumber
        // The first boarding pass with a non-blank flight number overrides the leg's flight
        // number.
        val ssrBaggageFlightNumber: String? =
            boardingPasses.filter { !it.flightNumber.isNullOrBlank() }
                .map { it.flightNumber }.firstOrNull()

        // Every "AI" in that number is removed, not only a leading one. So "AI101" becomes "101",
        // while a number without "AI" is used as it is.
        if (null != ssrBaggageFlightNumber && ssrBaggageFlightNumber.startsWith("AI")) {
            flightNumber = ssrBaggageFlightNumber.replace("AI", "")
        } else if (ssrBaggageFlightNumber != null) {
            flightNumber = ssrBaggageFlightNumber
        }

        val operatingCarrier = leg.operatingAirlineCode
        val airlineCode = leg.airlineCode
        // Dates are shown in the "EEE, dd MMM yy" pattern and times in "HH:mm", both taken from
        // the leg's local timestamps.
        val departureDate =
            DateUtils.convertTimestampToString(
                leg.localDepartureDate, "EEE, dd MMM yy",
                "yyyyMMddHHmmss"
            )

        val arrivalDate =
            DateUtils.convertTimestampToString(
                leg.localArrivalDate, "EEE, dd MMM yy",
                "yyyyMMddHHmmss"
            )
        val arrivedTime = DateUtils.convertTimestampToString(
            leg.localArrivalDate, "HH:mm",
            "yyyyMMddHHmmss"
        )
        val departedTime = DateUtils.convertTimestampToString(
            leg.localDepartureDate, "HH:mm",
            "yyyyMMddHHmmss"
        )

        val utcDepartureDate = leg.utcDepartureDate
        // Decrypted last name, or an empty string when the trip has none.
        val passengerName =
            myTripData.myTripData?.lastName?.let {
                AIUtils.getDecryptedString(
                    it
                )
            } ?: ""

        val destinationCityAirportName = bound.arrivalCityName

        //Get Departure Terminal Number
        val departureTerminal = leg.departureTerminal
        //Get Gate
        val gate = getGateNumber(leg)
        //Get Seat Number
        val seatNumber = getSeatNumber(
            myTripData,
            list = leg.journeyElementIds ?: emptyList(),
            leg.retrievePnrFlightId,
            leg.retrievePnrPaxId?.firstOrNull()
        )

        // The windows are checked in timeline order, and the first match wins. Both ends of each
        // range are included, so a boundary instant goes to the earlier branch. When the current
        // time equals webCheckInStartAtUTC and the seven-day bound is set, the result is
        // CheckInStartsIn rather than the check-in-open status.
        val boundStatus: MandapaBoundStatus
        if (isCancelled) {
            boundStatus = MandapaBoundStatus.FlightCancelled
        } else {
            // check in has not started yet
            if (timeToConsiderMandapa.sevenDaysBeforeDateUTC != null &&
                timeToConsiderMandapa.webCheckInStartAtUTC != null && (
                        (timeToConsiderMandapa.sevenDaysBeforeDateUTC..timeToConsiderMandapa.webCheckInStartAtUTC)
                            ).contains(currentDateTime)
            ) {
                // Check in will start in x days
                boundStatus = MandapaBoundStatus.CheckInStartsIn(
                    DateUtils.getTimeDifferenceInDaysHrMin(
                        timeToConsiderMandapa.remainingTimeForCheckInStart, context
                    )
                )
            } else if (timeToConsiderMandapa.beforeCheckIn48HoursUTC != null && timeToConsiderMandapa.webCheckInStartAtUTC != null
                && (timeToConsiderMandapa.beforeCheckIn48HoursUTC..
                        timeToConsiderMandapa.webCheckInStartAtUTC).contains(currentDateTime)
            ) {
                // Check in will start x hours
                boundStatus = MandapaBoundStatus.CheckInStartsIn(
                    DateUtils.getTimeDifferenceInDaysHrMin(
                        timeToConsiderMandapa.remainingTimeForCheckInStart, context
                    )
                )
            } else if (timeToConsiderMandapa.webCheckInStartAtUTC != null && timeToConsiderMandapa.webCheckInCloseAtUTC != null &&
                (timeToConsiderMandapa.webCheckInStartAtUTC..
                        timeToConsiderMandapa.webCheckInCloseAtUTC).contains(
                    currentDateTime
                )
            ) {
                // Once every passenger is checked in, the status moves ahead to the boarding time.
                // Otherwise it counts down to check-in close and passes the remaining time as a
                // fraction.
                val allPassengersCheckedIn = getAllPassengersCheckedIn(checkInStatus)
                boundStatus = if (allPassengersCheckedIn) {
                    // Boarding will start at x time
                    MandapaBoundStatus.BoardingExpectedToStartAt(
                        timeToConsiderMandapa.getBoardingStartTimeIn24HoursFormat()
                    )
                } else {
                    // Check in ends in x Hour y minutes
                    MandapaBoundStatus.CheckInEndsIn(
                        DateUtils.getTimeDifferenceInDaysHrMin(
                            timeToConsiderMandapa.remainingTimeForCheckInClose, context
                        ),
                        timeToConsiderMandapa.remainingTimeForCheckInCloseAsFraction
                    )
                }

            } else if (timeToConsiderMandapa.webCheckInCloseAtUTC != null && timeToConsiderMandapa.boardingStartsAtUTC != null
                && (timeToConsiderMandapa.webCheckInCloseAtUTC..
                        timeToConsiderMandapa.boardingStartsAtUTC).contains(currentDateTime)
            ) {
                // Boarding may start any time
                boundStatus = MandapaBoundStatus.BoardingExpectedToStartAt(
                    timeToConsiderMandapa.getBoardingStartTimeIn24HoursFormat()
                )
            } else if (timeToConsiderMandapa.boardingStartsAtUTC != null &&
                timeToConsiderMandapa.boardingEndsAtUTC != null &&
                (timeToConsiderMandapa.boardingStartsAtUTC..
                        timeToConsiderMandapa.boardingEndsAtUTC).contains(
                    currentDateTime
                )
            ) {
                // show boarding closes at in hours:minutes
                boundStatus = MandapaBoundStatus.BoardingExpectedToCloseAt(
                    timeToConsiderMandapa.getBoardingEndTimeIn24HoursFormat(),
                    0f
                )
            } else if (timeToConsiderMandapa.boardingEndsAtUTC != null &&
                timeToConsiderMandapa.departureDateUTC != null &&
                (timeToConsiderMandapa.boardingEndsAtUTC..
                        timeToConsiderMandapa.departureDateUTC).contains(
                    currentDateTime
                )
            ) {
                // X is arriving at y:minutes
                boundStatus = MandapaBoundStatus.ArrivingIn(
                    leg.arrivalCode, timeToConsiderMandapa.arrivedTimeIn24HoursFormat
                )
            } else if (timeToConsiderMandapa.departureDateUTC != null &&
                timeToConsiderMandapa.arrivalDateUTC != null &&
                (timeToConsiderMandapa.departureDateUTC..
                        timeToConsiderMandapa.arrivalDateUTC).contains(
                    currentDateTime
                )
            ) {
                // Both the gap from boarding end to departure and the flight itself show the same
                // ArrivingIn status.
                boundStatus = MandapaBoundStatus.ArrivingIn(
                    leg.arrivalCode, timeToConsiderMandapa.arrivedTimeIn24HoursFormat
                )
            } else if (timeToConsiderMandapa.arrivalDateUTC != null &&
                timeToConsiderMandapa.contextualCardEndTimeUTC != null &&
                (timeToConsiderMandapa.arrivalDateUTC..timeToConsiderMandapa.contextualCardEndTimeUTC).contains(
                    currentDateTime
                )
            ) {
                // After arrival, the card shows Arrived until contextualCardEndTimeUTC.
                boundStatus = MandapaBoundStatus.Arrived(
                    leg.arrivalCode, timeToConsiderMandapa.arrivedTimeIn24HoursFormat
                )
            } else {
                // This is reached when no window holds the current time or the needed boundaries
                // are null.
                boundStatus = MandapaBoundStatus.Unknown
            }
        }

        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return MyTripMandapaCardData(
            pnrRef,
            passengerName,
            departureAirportCode,
            arrivalAirportCode,
            countryCode,
            airportCodes,
            flightNumber,
            operatingCarrier,
            airlineCode,
            departureDate,
            arrivalDate,
            departedTime,
            utcDepartureDate,
            arrivedTime,
            destinationCityAirportName,
            leg,
            legList,
            myTripData,
            departureTerminal,
            gate,
            seatNumber,
            weatherData,
            flightStatus,
            boundStatus,
            mandapaFlightStatusData,
            boardingPassData,
            baggageTrackerData,
            checkInButtonData,
            baggageBelt
        )
    }

    /**
     * The seat comes first from a boarding pass. If there is none, it comes from the trip's
     * "seats" services matching this leg and passenger. If neither has a seat, "--" is returned.
     */
    suspend fun getSeatNumber(
        myTripData: TripsData,
        list: List<String>,
        legRetrievePnrID: String?,
        retrievePnrPaxID: String?
    ): String {
        var seatNumber = ""
        val boardingPassSeatNumber = getSeatNumberFromBoardingPass(list)
        if (!boardingPassSeatNumber.isNullOrBlank()) {
            seatNumber = boardingPassSeatNumber
        } else if (myTripData.additionalServicesTable.isNullOrEmpty().not()) {
            // findLast picks the last matching service entry when several match the same leg and
            // passenger.
            val jatSeatTable = myTripData.additionalServicesTable?.findLast {
                it.serviceType == "seats" &&
                        it.legRetrievePnrID == legRetrievePnrID &&
                        it.retrievePnrPaxId == retrievePnrPaxID
            }
            if (!jatSeatTable?.serviceValue.isNullOrBlank()) {
                seatNumber = jatSeatTable?.serviceValue ?: ""
            }
        }
        // An empty result is shown as "--".
        return seatNumber.ifEmpty { "--" }
    }

    /**
     * mapNotNull on a list is eager, so every boarding pass is loaded before the first non-blank
     * seat is chosen.
     */
    suspend fun getSeatNumberFromBoardingPass(list: List<String>): String? {
        return list
            .mapNotNull { id ->
                boardingPassUseCaseProvider.getBoardingPass(id)?.seat.takeUnless { it.isNullOrBlank() }
            }
            .firstOrNull { it.isNotBlank() }
    }

    suspend fun getGateNumber(leg: Legs): String? {
        // The first boarding pass with a gate wins, else the leg's own gate
        for (journeyElementId in leg.journeyElementIds ?: emptyList()) {
            // Boarding passes are loaded in journey-element order, and the loop returns as soon as
            // one has a non-blank gate.
            val boardingPass = boardingPassUseCaseProvider.getBoardingPass(journeyElementId)
            if (boardingPass != null && !boardingPass.gate.isNullOrBlank()) {
                return boardingPass.gate
            }
        }
        // A blank gate on the leg gives null instead of an empty string.
        return if (!leg.gate.isNullOrBlank()) leg.gate else null
    }


    /**
     * distinctBy keeps the first leg for each legId, and the legs are then sorted by
     * departureDate. A null result from the provider becomes an empty list.
     */
    private suspend fun getLegsOfBound(bound: Bounds): List<Legs> =
        myTripUseCaseProvider.getLegs(bound.boundId, bound.myTripReference)
            ?.asSequence()
            ?.distinctBy { it.legId }
            ?.sortedWith(compareBy { it.departureDate })
            ?.toList() ?: listOf()

    suspend fun fetchFlightStatus(
        leg: Legs
    ): Flight? {
        // The request type is fully qualified because the response type of the same simple name,
        // Flight, is the one imported. The departure day is the leg's departureDate in yyyy-MM-dd.
        val requestData = FlightStatusRequest(
            listOf(
                com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight(
                    leg.airlineCode,
                    DateUtils.convertTimestampToString(
                        leg.departureDate,
                        "yyyy-MM-dd",
                        "yyyyMMddHHmmss"
                    ),
                    null,
                    leg.flightNumber,
                    leg.departureCode,
                    leg.arrivalCode
                )
            )
        )
        // Only cached flight status is read here.
        val result = flightStatusUseCaseProvider.getCachedFlightStatus(requestData)
        return when (result.status) {
            // A successful result must contain an entry with the leg's own origin and destination;
            // any other status gives null.
            Status.SUCCESS -> result.data?.firstOrNull {
                it.origin?.airportCode == leg.departureCode && it.destination?.airportCode == leg.arrivalCode
            }
            else -> null
        }
    }

}
