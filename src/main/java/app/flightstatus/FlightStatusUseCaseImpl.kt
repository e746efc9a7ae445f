/*
 * Turns flight status and schedule lookups into cached rows and screen-ready models for the flight
 * status feature. Live status requests go through getFlightStatusFlow, and getCachedFlightStatus
 * writes each successful answer into the local store as FlightData. It then reads that store back
 * by flight number, date and type, so callers still get stored rows when the network call fails.
 * refreshFlightStatuses replays this for every followed flight, while schedule, booking,
 * upcoming-trip and wifi lookups hand off to helper objects that are given this instance.
 * toFlightStatusUIData maps one Flight and its incoming aircraft (prevFlight) into
 * FlightStatusUIData, preferring updated times over scheduled ones.
 */
package app.flightstatus

import android.app.Application
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.secondsToFormattedTime
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.secondsToTime
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toPascalCase
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.generateFlightId
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.getFlightType
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight as RequestFlight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.AirCraftDetails
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.Arrival
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.CardHeader
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.Departure
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightStatusUIData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.IncomingAircraftData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.data.FlightStatusRepository
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import app.datastore.PreferenceStore
import flightstate.FlightProgressCalculator
import flightstate.DelayStatusResolver
import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusResolver
import flightstate.FlightStateType
import flightstate.FlightStateTypeParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import javax.inject.Provider
import mytrip.MyTripUseCaseProvider
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.mytrip.core.models.weather.toWeatherData
import app.trip.api.WeatherApi
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Members marked internal are there so the helper objects built below with
 * this@FlightStatusUseCaseImpl can reach the repository, application, providers and preference
 * store; myTripUseCaseProvider is a Provider, so its instance is only obtained when get() is
 * called on it.
 */
class FlightStatusUseCaseImpl @Inject constructor(
    val flightStatusRepository: FlightStatusRepository,
    internal val application: Application,
    internal val appUseCaseProvider: AppUseCaseProvider,
    internal val myTripUseCaseProvider: Provider<MyTripUseCaseProvider>,
    private val weatherApiService: WeatherApi,
    internal val aiDataStore: PreferenceStore
): FlightStatusUseCase {

    /**
     * Single write path into the local store; getCachedFlightStatus calls this once for each
     * requested flight after a successful response.
     */
    override suspend fun insertFlightData(data: FlightData) {
        flightStatusRepository.insertFlightDataIntoDB(data)
    }

    /**
     * Hands back the repository's flow unchanged, so what it emits for the bookingId and when it
     * emits are decided by the repository.
     */
    override suspend fun getFlightDataFlow(bookingId:String): Flow<List<FlightData>> {
        return flightStatusRepository.getFlightDataFlowFromDB(bookingId)
    }

    /**
     * Delegates to tokenFlightStatusCoroutine with the request unchanged; getCachedFlightStatus
     * builds on this flow.
     */
    override suspend fun getFlightStatusFlow(flightStatusRequest: FlightStatusRequest): Flow<Resource<List<Flight>>> =
        tokenFlightStatusCoroutine(flightStatusRequest)

    /**
     * Runs on the IO dispatcher; first() takes only the current snapshot of followed flights, so
     * this call finishes instead of collecting later changes.
     */
    override suspend fun refreshFlightStatuses() {
        withContext(Dispatchers.IO) {
            val newFollowedFlightData = flightStatusRepository.getAllFollowedFlights().first()
            val requestList = newFollowedFlightData.map { flightData ->
                val newDepartureTime = flightData.flights?.firstOrNull()?.origin?.departureLocalTime
                val newFlightNumber = flightData.flightNumber
                // A flight followed from a search by the day it lands is asked for by that day, so
                // its answer is stored under the followed row's id.
                val byArrival = flightData.flightType == "arrival"
                // Each followed row yields one request with exactly one RequestFlight and carrier
                // code "AI", carrying only one of the two dates, which is the same
                // departure-then-arrival precedence getCachedFlightStatus uses to store and read
                // the answer.
                FlightStatusRequest(
                    flights = listOf(
                        RequestFlight(
                            departureDate = if (byArrival) null else DateUtils.convertTimestampToString(
                                timestamp = newDepartureTime,
                                outputFormat = "yyyy-MM-dd",
                                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            arrivalDate = if (byArrival) flightData.date else null,
                            flightNumber = newFlightNumber,
                            carrierCode = "AI"
                        )
                    )
                )
            }
            // The map is used only for its side effect and its results are discarded; requests run
            // one after another, so an exception thrown by one ends the loop and the remaining
            // flights are not refreshed.
            requestList.map { request ->
                refreshFlightStatus(request)
            }
        }
    }

    /**
     * Only the cache write inside getCachedFlightStatus matters here; the Resource it returns is
     * dropped.
     */
    private suspend fun refreshFlightStatus(request: FlightStatusRequest) {
        withContext(Dispatchers.IO) {
            getCachedFlightStatus(request)
        }
    }

    /**
     * Fetch, then store, then read back: the returned Resource reflects the local store after the
     * write, not the raw network answer, so an error or loading result still returns rows stored
     * by earlier calls.
     */
    override suspend fun getCachedFlightStatus(flightStatusRequest: FlightStatusRequest): Resource<List<Flight>> {
        val flightStatusResource = getFlightStatusFlow(flightStatusRequest).await()
        // Only a SUCCESS result touches the cache; ERROR or LOADING leaves stored rows as they
        // were.
        if (flightStatusResource.status == Status.SUCCESS) {
            // valid response, update cache for each flight
            flightStatusRequest.flights?.forEach { flightItem ->
                val previousFlightData = flightStatusResource.data.orEmpty().filter {
                    it.flightNumber == flightItem?.flightNumber
                }

                // Every matched flight is stamped with the device's current time in milliseconds,
                // and the same stamp is also set on the wrapping FlightData below.
                val updatedFlightList = previousFlightData.map {
                    it.copy(
                        lastUpdatedLocalTime = Calendar.getInstance().timeInMillis
                    )
                }

                val requestedFlightNumber = flightItem?.flightNumber
                // A null request item or a null flight number skips the write; if no response
                // flight matched, a FlightData is still built with an empty flights list.
                val flightData = if (flightItem != null && requestedFlightNumber != null) {
                    FlightData(
                        flights = updatedFlightList,
                        date = flightItem.departureDate ?: flightItem.arrivalDate,
                        lastUpdatedLocalTime = Calendar.getInstance().timeInMillis,
                        flightType = flightItem.getFlightType(),
                        flightId = flightItem.generateFlightId(),
                        flightNumber = requestedFlightNumber
                    )
                } else {
                    null
                }

                flightData?.let {
                    insertFlightData(it)
                }
            }
        }

        // flow returns cached flight data regardless of whether an error or success,
        // including any received updates.
        val cachedFlightStatus = flightStatusRequest.flights?.flatMap { flightItem ->
            val flightNumber = flightItem?.flightNumber
            // A request item with neither date cannot be looked up and contributes nothing to the
            // result.
            val date = flightItem?.departureDate ?: flightItem?.arrivalDate

            if (flightItem != null && flightNumber != null && date != null) {
                val flightType = flightItem.getFlightType()
                // A missing row or a row with null flights counts as an empty list, so flatMap
                // simply skips it.
                flightStatusRepository.getFlightDataFromDB(flightNumber, date, flightType)?.flights.orEmpty()
            } else {
                emptyList()
            }
        }.orEmpty()


        // Nothing found in the store for any requested flight gives an error Resource with no
        // data, even when the network call succeeded but matched no requested flight number.
        return if (cachedFlightStatus.isEmpty()) {
            Resource.error("", null)
        } else {
            Resource.success(cachedFlightStatus)
        }
    }

    /**
     * A cold flow: FlightScheduleWithTokenFetcher runs afresh on every collection and emits into
     * this flow's collector.
     */
    override suspend fun getFlightScheduleWithToken(dep: String, des: String, date: String): Flow<Resource<Pair<List<Data>, List<Data>>>> = flow {
        FlightScheduleWithTokenFetcher(dep, des, date, this@FlightStatusUseCaseImpl).invoke(this)
    }

    /**
     * Because the date is computed inside the flow block, "today" is taken when the flow is
     * collected, not when this method is called.
     */
    override fun getFlightStatusFlowByRoute(
        from: String,
        to: String
    ): Flow<Resource<Pair<List<Data>, List<Data>>>> = flow {
        // The route query is for today, as yyyy-MM-dd.
        FlightScheduleWithTokenFetcher(from, to, DateUtils.getCurrentDateTimeFormatted("yyyy-MM-dd"), this@FlightStatusUseCaseImpl).invoke(this)
    }

    /**
     * Direct schedules (one flight) come first, connections second; each part in departure order.
     */
    internal suspend fun fetchFlightSchedules(
        collector: FlowCollector<Resource<Pair<List<Data>, List<Data>>>>,
        dep: String, des: String, date: String, token: String, signature: String
    ) {
        // The token is sent as a "Bearer " header value with the signature passed separately; each
        // repository emission becomes exactly one emission to the collector.
        flightStatusRepository.getFlightSchedules(dep, des, date, signature, "Bearer $token").collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A success with null data yields a success holding two empty lists rather
                    // than an error.
                    val schedules = resource.data?.data.orEmpty()
                    // A schedule goes into direct only when FlightListSizeMapper gives exactly 1
                    // and into connecting only when ScheduleSizeMapper gives more than 1 (null
                    // counts as 0), so a schedule matching neither rule is dropped from both
                    // lists.
                    val direct = schedules.filter { FlightListSizeMapper(it) == 1 }
                        .sortedWith(compareBy(FirstFlightDepartureMapper))
                    val connecting = schedules.filter { (ScheduleSizeMapper(it) ?: 0) > 1 }
                        .sortedWith(compareBy(FirstFlightDepartureTimeMapper))
                    collector.emit(Resource.success(Pair(direct, connecting)))
                }
                // toString() on a null message yields the text "null", so the error always carries
                // a non-null message.
                Status.ERROR -> collector.emit(Resource.error(resource.message.toString(), null))
                // Loading is passed on without data.
                Status.LOADING -> collector.emit(Resource.loading(null))
            }
        }
    }

    /**
     * A response flagged hasError becomes an error with the server's status text.
     */
    internal suspend fun fetchFlightStatus(
        collector: FlowCollector<Resource<List<Flight>>>,
        flightStatusRequest: FlightStatusRequest,
        token: String,
        signature: String
    ) {
        // Same translation pattern as fetchFlightSchedules, with the token sent as a "Bearer "
        // header value and one collector emission per repository emission.
        flightStatusRepository.getFlightStatus(flightStatusRequest, signature, "Bearer $token").collect { resource ->
            when (resource.status) {
                // Only hasError == true fails the call; a success with null data or a null flag
                // falls through to success.
                Status.SUCCESS -> if (resource.data?.hasError == true) {
                    collector.emit(Resource.error(resource.data?.status.toString(), null))
                } else {
                    // Any missing level of the response (data, data.data or flights) yields a
                    // success with an empty list.
                    collector.emit(Resource.success(resource.data?.data?.flights.orEmpty()))
                }
                Status.ERROR -> collector.emit(Resource.error(resource.message.toString(), null))
                Status.LOADING -> collector.emit(Resource.loading(null))
            }
        }
    }

    /** Status by booking (PNR and last name): the trip's legs, those flying within 48 hours enabled. */
    override fun getFlightStatusFlowByPnr(pnr: String, lastName: String): Flow<Resource<FlightStatusLegsQuadruple?>?> =
        flow { PnrFlightStatusSuspend(this@FlightStatusUseCaseImpl, pnr, lastName).invoke(this) }

    /** The stored trips' bounds that are still to arrive, with their legs, images and airports. */
    override fun upcomingTrips(): Flow<UpcomingTripsQuadruple> = flow { UpcomingTripsSuspend(this@FlightStatusUseCaseImpl).invoke(this) }

    /**
     * Suspends until the repository flow completes; every emitted value is handled by a
     * WifiFlightsCollector built around this instance.
     */
    override suspend fun getWifiEnabledAirCrafts() {
        flightStatusRepository.getWifiEnabledAirCrafts().collect(
            WifiFlightsCollector(this))
    }

    /**
     * Keys each flight by its "origin - destination" airport codes; flights sharing a route
     * overwrite the earlier value, while LinkedHashMap keeps that key in its first-inserted
     * position.
     */
    fun mapFlightsToUIData(
        flights: List<Flight?>?,
        request:FlightStatusRequest?,
    ): LinkedHashMap<String, FlightStatusUIData> {
        val flightStatusMap = LinkedHashMap<String, FlightStatusUIData>()
        // Null or empty input returns an empty map.
        if (!flights.isNullOrEmpty()) {
            // Sorting happens before insertion, so the map's iteration order follows
            // DepartureTimeComparator; a null flight is still mapped, under the key "null - null".
            flights.sortedWith(DepartureTimeComparator()).forEach { flight ->
                flightStatusMap["${flight?.origin?.airportCode} - ${flight?.destination?.airportCode}"] =
                    toFlightStatusUIData(flight, request)
            }
        }
        return flightStatusMap
    }

    /**
     * Builds every part of the card from one Flight, with its prevFlight as the incoming aircraft,
     * plus the first flight of the request for the tracker id and type; nearly every field
     * tolerates a null flight.
     */
    fun toFlightStatusUIData(flight: Flight?, flightStatusRequest: FlightStatusRequest?): FlightStatusUIData {
        // These four values prefer the updated local time over the scheduled one and fall back to
        // "" when conversion returns null; the hour pattern keeps only the hour, so a time of
        // T07:05:00 gives "07".
        val arrivalDate = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime ?: flight?.destination?.arrivalLocalTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        val departureDate = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime ?: flight?.origin?.departureLocalTime,
            "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        val arrivalTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime ?: flight?.destination?.arrivalLocalTime, "HH", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        val departureTime = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime ?: flight?.origin?.departureLocalTime,
            "HH", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        // The incoming flight's delay text is computed from its scheduled and updated arrival,
        // with "" passed for whichever is missing, then lowercased.
        val getTimeDuration = DateUtils.getTimeDurationDifferenceBetweenTwoTime(
            flight?.prevFlight?.destination?.arrivalLocalTime?: "",
            flight?.prevFlight?.destination?.updatedArrivalLocalTime?: "",
            "yyyy-MM-dd'T'HH:mm:ss")?.lowercase()
        val aircraftDetails = AirCraftDetails(
            aircraftName = flight?.airCraftTypeName,
            aircraftTailNumber = flight?.tailNumber
        )
        // Only the first requested flight is used for the tracker identity, whichever flight is
        // being mapped.
        val headerRequestCode = flightStatusRequest?.flights?.firstOrNull()
        // Yields "<flightNumber>-<date>-departure" or "-arrival"; with flight number 101 and a
        // departure date D this is "101-D-departure". A departure date wins when both are set, and
        // a null flight number gives null.
        val carrierIdentifier = if (headerRequestCode?.departureDate != null) {
            headerRequestCode.flightNumber?.let { "$it-${headerRequestCode.departureDate}-departure" }
        } else if (headerRequestCode?.arrivalDate != null) {
            headerRequestCode.flightNumber?.let { "$it-${headerRequestCode.arrivalDate}-arrival" }
        } else null
        // Follows the same departure-first choice but does not depend on the flight number, so the
        // type can be set while carrierIdentifier is null.
        val headerRequestType = if (headerRequestCode?.departureDate != null) {
            "departure"
        } else if (headerRequestCode?.arrivalDate != null) {
            "arrival"
        } else null
        // The incoming flight's id is always of the departure kind, dated from its scheduled local
        // departure; when the date conversion returns null the id has an empty date part, as in
        // "101--departure".
        val prevCarrierIdentifier = if (
            flight?.prevFlight?.origin?.departureLocalTime != null
            && flight.prevFlight?.flightNumber != null) {
            "${flight.prevFlight?.flightNumber}-${DateUtils.convertTimestampToString(timestamp = flight.prevFlight?.origin?.departureLocalTime, outputFormat = "yyyy-MM-dd", inputFormat = "yyyy-MM-dd'T'HH:mm:ss")?:""}-departure"
        } else null

        // A missing updated departure time is passed as the text "null", so the result then
        // depends on how DateUtils handles unparsable input; this value fills both timeStamp and
        // updatedDepartureLocalTime of the Departure below.
        val lastUpdatedTime =
            DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.updatedDepartureLocalTime).toString(),
                outputFormat = "HH:mm",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )
        // The header date uses the scheduled departure, not the updated one, and missing carrier
        // code or flight number show up as "null" inside the flight number text.
        val header = CardHeader(
            date = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.departureLocalTime).toString(),
                outputFormat = "dd MMM, EEEE yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            ),
            flightNumber = "${flight?.carrierCode} ${flight?.flightNumber}",
            arrivalCity = flight?.destination?.airportCity?.uppercase(),
            departureCity = flight?.origin?.airportCity?.uppercase(),
            flightStatus = flight?.flightStatus,
            flightState = flight?.flightState,
            departureTimeStamp = flight?.origin?.departureLocalTime.toString()
        )

        // The incoming aircraft section exists only when the flight has a prevFlight; otherwise
        // incomingAircraftData is null.
        val incomingData = if(flight?.prevFlight != null){

            // An empty updated arrival is treated like a missing one, so the scheduled arrival is
            // used instead.
            val previousUpdatedArrivalTime =
                if (flight.prevFlight?.destination?.updatedArrivalLocalTime.isNullOrEmpty()) {
                    flight.prevFlight?.destination?.arrivalLocalTime
                } else {
                    flight.prevFlight?.destination?.updatedArrivalLocalTime
                }
            var textUpdatedArrivalTime: String? = null
            var statusArrivalTime: String? = null
            // With no arrival time at all, both the title and the expected-time text stay null.
            if (previousUpdatedArrivalTime.isNullOrEmpty().not()) {
                // Only the ARRIVED state selects the arrived label; every other parsed state,
                // including an unknown or "null" one, selects flight_status_ld.
                val status =
                    FlightArrivalStatusResolver.parse(flight.prevFlight?.flightState.toString())
                statusArrivalTime = when (status) {
                    FlightArrivalStatus.ARRIVED -> application.getString(R.string.flight_card_arrived)
                    else -> application.getString(R.string.flight_status_ld)
                }
                val time = DateUtils.convertTimestampToString(previousUpdatedArrivalTime, "h:mm a", "yyyy-MM-dd'T'HH:mm:ss")?.uppercase() ?: ""
                val date = DateUtils.convertTimestampToString(previousUpdatedArrivalTime, "dd MMM, yyyy", "yyyy-MM-dd'T'HH:mm:ss") ?: ""
                // Time and date are joined by two spaces, with the time part uppercased.
                textUpdatedArrivalTime = "$time  $date"
            }
            // hideFlightStatus is false when the incoming flight has a status other than DELAYED
            // or this flight is DELAYED; so an incoming "DELAYED" with this flight "ON TIME" hides
            // it, while an incoming "ON TIME" always shows it.
            IncomingAircraftData(
                aircraftFlightNumber = "${flight.prevFlight?.carrierCode}  ${flight.prevFlight?.flightNumber}",
                incomingFlightFrom = flight.prevFlight?.origin?.airportCity?.toPascalCase(),
                incomingFlightFromCode = flight.prevFlight?.origin?.airportCode?.toPascalCase(),
                incomingFlightTo = flight.prevFlight?.destination?.airportCity?.toPascalCase(),
                incomingFlightToCode = flight.prevFlight?.destination?.airportCode?.toPascalCase(),
                flightDuration = flight.prevFlight?.flightDuration?.toIntOrNull().let {
                    // The duration is read as whole seconds; a non-numeric or missing value gives
                    // null instead of formatted text.
                    if (it != null) secondsToFormattedTime(it) else null
                },
                flightStatus = flight.prevFlight?.flightStatus,
                expectedArrivalTitle = statusArrivalTime,
                expectedTime = textUpdatedArrivalTime,
                airCraftTypeName = flight.airCraftTypeName?.uppercase(),
                flightState = flight.prevFlight?.flightState,
                arrivalTime = flight.prevFlight?.destination?.arrivalTime,
                updatedArrivalTime = flight.prevFlight?.destination?.updatedArrivalTime,
                airCraftDetails = aircraftDetails,
                flightArrivalDuration = flight.prevFlight?.flightArrivalDuration?.toLongOrNull(),
                delayTime = getTimeDuration,
                hideFlightStatus = !(flight.prevFlight?.flightStatus?.equals("DELAYED", ignoreCase = true) == false
                        || flight.flightStatus?.equals("DELAYED", ignoreCase = true) == true)
            )
        } else {
            null
        }


        // Empty fields become "-" or "N/A"; the arrival terminal has two spaces after its label
        // while the gate is shown raw; time and updatedTime read the scheduled and updated
        // arrivals, and the date prefers the updated one; flightDuration is null for "0", empty or
        // non-numeric values.
        val destination = Arrival(
            airportName = flight?.destination?.airportName.toPascalCase() ?: "-",
            airportCode = flight?.destination?.airportCode?.uppercase() ?: "-",
            cityName = flight?.destination?.airportCity?.toPascalCase() ?: "-",
            terminal = if (flight?.destination?.airportTerminal.isNullOrEmpty().not()) (application.getString(R.string.terminal) +"  "+flight?.destination?.airportTerminal) else (application.getString(R.string.terminal)+" "+"N/A"),
            gate = flight?.destination?.gate ?: "N/A",
            time = DateUtils.convertTimestampToString(flight?.destination?.arrivalLocalTime.toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            date = DateUtils.convertTimestampToString(if (flight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.destination?.updatedArrivalLocalTime else flight?.destination?.arrivalLocalTime,
                outputFormat = "dd MMM | yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            flightDuration = if (flight?.flightDuration != "0" && flight?.flightDuration.isNullOrEmpty().not()) flight?.flightDuration?.toIntOrNull().let{ if(it!=null) secondsToFormattedTime(it) else null} else null,
            updatedTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime.toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            updatedArrivalLocalTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime.toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss")
        )
        // Unlike the arrival, the airport code is not uppercased, and both terminal and gate carry
        // a label with its first letter capitalised; the date prefers a non-empty updated
        // departure.
        val departure = Departure(
            airportName = flight?.origin?.airportName?.toPascalCase() ?: "-",
            airportCode = flight?.origin?.airportCode?:"-",
            cityName = flight?.origin?.airportCity.toPascalCase()?:"-",
            terminal = if (flight?.origin?.airportTerminal.isNullOrEmpty().not()) (application.getString(R.string.terminal).toUpperCaseFirstLetter() +" "+flight?.origin?.airportTerminal) else (application.getString(R.string.terminal).toUpperCaseFirstLetter()+" "+"N/A"),
            gate = if(flight?.origin?.gate.isNullOrEmpty().not()) (application.getString(R.string.gate).toUpperCaseFirstLetter()+" "+flight?.origin?.gate) else (application.getString(R.string.gate).toUpperCaseFirstLetter()+" "+"N/A"),
            time = DateUtils.convertTimestampToString(timestamp = (flight?.origin?.departureLocalTime).toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            date = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.updatedDepartureLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.origin?.departureLocalTime).toString(),
                outputFormat = "dd MMM | yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            ),
            timeStamp = lastUpdatedTime,
            updatedDepartureLocalTime = lastUpdatedTime
        )

        // Built from this flight itself, but passed below as prevCaltaRixUIData.
        val headerTrackerData = CaltaRixUIData(
            flightNumber = flight?.flightNumber,
            carrierCode = flight?.carrierCode,
            departureDate = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.departureLocalTime),
                outputFormat = "yyyy-MM-dd",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )?: "",
            origin = flight?.origin?.airportCode,
            destination = flight?.destination?.airportCode,
            flightStatus = flight?.flightStatus,
            flightState = flight?.flightState,
            flightName = flight?.airCraftTypeName,
            flightTailName = flight?.tailNumber,
            destinationTerminal = flight?.destination?.airportTerminal?.toPascalCase(),
            destinationAirport = flight?.destination?.airportName?.lowercase().toPascalCase(),
            arrivalLocalTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.destination?.arrivalLocalTime,"h:mm a", "yyyy-MM-dd'T'HH:mm:ss")?.uppercase()?: "",
            arrivalLocalDate = DateUtils.convertTimestampToString(if (flight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.destination?.updatedArrivalLocalTime else flight?.destination?.arrivalLocalTime,
                "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss")?: "",
            delayTime = DateUtils.getTimeDurationDifferenceBetweenTwoTime(flight?.destination?.arrivalLocalTime?: "", flight?.destination?.updatedArrivalLocalTime?: "", "yyyy-MM-dd'T'HH:mm:ss")?.lowercase(),
            expectedArrivalTitleId = if (FlightArrivalStatusResolver.parse(flight?.flightState.toString()) == FlightArrivalStatus.ARRIVED) R.string.flight_card_arrived else R.string.flight_status_ld,
            remainingTime = secondsToTime(flight?.flightArrivalDuration),
            flightId = carrierIdentifier,
            flightType = headerRequestType,
        )

        // Built from prevFlight, the incoming aircraft, but passed below as caltaRixUIData.
        // The source of time is always "departure" here.
        val currentTrackerData = CaltaRixUIData(
            flightNumber = flight?.prevFlight?.flightNumber,
            carrierCode = flight?.prevFlight?.carrierCode,
            departureDate = DateUtils.convertTimestampToString(
                timestamp = (flight?.prevFlight?.origin?.departureLocalTime),
                outputFormat = "yyyy-MM-dd",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )?:"",
            origin = flight?.prevFlight?.origin?.airportCode,
            destination = flight?.prevFlight?.destination?.airportCode,
            flightStatus = flight?.prevFlight?.flightStatus,
            flightState = flight?.prevFlight?.flightState,
            flightName = flight?.prevFlight?.airCraftTypeName,
            flightTailName = flight?.prevFlight?.tailNumber,
            destinationTerminal = flight?.prevFlight?.destination?.airportTerminal.toPascalCase(),
            destinationAirport = flight?.prevFlight?.destination?.airportName?.lowercase().toPascalCase(),
            arrivalLocalTime = DateUtils.convertTimestampToString(flight?.prevFlight?.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.prevFlight?.destination?.arrivalLocalTime
                ,"h:mm a",
                "yyyy-MM-dd'T'HH:mm:ss")?.uppercase() ?: "",
            arrivalLocalDate = DateUtils.convertTimestampToString(if (flight?.prevFlight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.prevFlight?.destination?.updatedArrivalLocalTime else flight?.prevFlight?.destination?.arrivalLocalTime
                ,"dd MMM yyyy",
                "yyyy-MM-dd'T'HH:mm:ss")?: "",
            delayTime = DateUtils.getTimeDurationDifferenceBetweenTwoTime(flight?.prevFlight?.destination?.arrivalLocalTime?: "", flight?.prevFlight?.destination?.updatedArrivalLocalTime?: "", "yyyy-MM-dd'T'HH:mm:ss")?.lowercase(Locale.ROOT),
            expectedArrivalTitleId = if (FlightArrivalStatusResolver.parse(flight?.prevFlight?.flightState.toString()) == FlightArrivalStatus.ARRIVED) R.string.flight_card_arrived else R.string.flight_status_ld,
            remainingTime = secondsToTime(flight?.prevFlight?.flightArrivalDuration?.toLongOrNull()),
            flightId = prevCarrierIdentifier,
                flightType = "departure",
        )

        // Each status string is parsed only when present, so a missing field leaves the enum null
        // instead of calling the parser.
        val operationalStatus = flight?.flightState?.let {
            FlightArrivalStatusResolver.parse(it)
        }

        val progressStatus = flight?.flightStatus?.let {
            DelayStatusResolver.parse(it)
        }
        val flightStateType = flight?.flightStateType?.let {
            FlightStateTypeParser.parse(it)
        }

        // Estimated times prefer updated values over scheduled ones and feed both the no-live-data
        // check and the arrival estimate.
        val estimatedArrivalTime = flight?.destination?.updatedArrivalTime?:flight?.destination?.arrivalTime
        val estimateDepartureTime = flight?.origin?.updatedDepartureTime ?: flight?.origin?.departureTime
        // A missing or non-numeric duration counts as 0, which later forces the progress to 0.
        val flightDuration = flight?.flightDuration?.toIntOrNull() ?: 0
        // While TAXIING the server's remaining duration is ignored: with a duration of 3600 a
        // DEPARTURE type gives 3500, an ARRIVAL type gives 100, and any other type gives null.
        val remainingDuration = when (operationalStatus) {
            FlightArrivalStatus.TAXIING -> {
                when (flightStateType) {
                    FlightStateType.DEPARTURE -> flightDuration - 100
                    FlightStateType.ARRIVAL -> 100
                    else -> null
                }
            }
            else -> flight?.remainingDuration?.toIntOrNull()
        }
        // When this is true, the in-flight and generic states switch to their no-real-time-data
        // variants, and the card is flagged as outdated.
        val hasNoLiveUpdates = FlightProgressCalculator.shouldShowNoRealTimeData(
            operationalStatus,
            estimateDepartureTime,
            estimatedArrivalTime
        )
        // The calculator gets the taxiing-adjusted remaining duration, not the raw server value.
        val determinedType = FlightProgressCalculator.determineFlightProgressStatus(remainingDuration, operationalStatus)
        val flightProgressState = if (hasNoLiveUpdates) {
            when (determinedType) {
                FlightProgressState.IN_FLIGHT -> FlightProgressState.IN_FLIGHT_NO_REAL_TIME_DATA
                FlightProgressState.GENERIC -> FlightProgressState.GENERIC_NO_REAL_TIME_DATA
                else -> determinedType
            }
        } else {
            determinedType
        }
        val remainingProgressDuration = remainingDuration ?: 0
        // With a duration of 3600 and 900 remaining, progress is (3600 - 900) / 3600 = 0.75; a
        // missing, zero or negative remaining duration, or a zero duration, yields 0.
        val progressValue = if (flightDuration > 0 && remainingProgressDuration > 0) {
            (flightDuration - remainingProgressDuration).toFloat() / flightDuration
        } else 0.toFloat()
        // This parse expects a trailing 'Z' in the time, unlike the local-time conversions above.
        val arrivalEstimate = estimatedArrivalTime?.let {
            DateUtils.estimatedTimeToArrive(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        }
        val lastUpdateTime = flight?.lastUpdatedLocalTime
        val lastUpdatedTime1 = flight?.lastUpdatedTime
        // A missing server update time is passed as an empty string, so the relative text depends
        // on how DateUtils handles it.
        val lastFetchedTime =
            DateUtils.timeAgoDays(
                DateUtils.dateTimeIntoMillis(
                    lastUpdatedTime1
                        ?: "", "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )

        // The arrival duration shown on the card is read from the incoming flight, not from this
        // flight.
        val actualDuration = flight?.prevFlight?.flightArrivalDuration?.toLongOrNull()
        // The title is the route codes only when this flight has a status; otherwise it is the
        // welcome-guest string.
        val sectorPairText =
            if (flight?.flightStatus.isNullOrEmpty()) application.getString(R.string.application_welcome_guest) else "${flight?.origin?.airportCode} - ${flight?.destination?.airportCode}"
        // The remaining-time text uses the raw server value, not the taxiing-adjusted duration
        // used for progress.
        val eta = flight?.remainingDuration?.toIntOrNull()?.let { DateUtils.convertSecondsToHour(it) }
        // incomingCaltaRixData receives the tracker data built from prevFlight and caltaRixData
        // the data built from this flight; remainingTime is the converted server value, while
        // progressState, percentageCompleted and isOutdatedData come from the calculations above.
        return FlightStatusUIData(
            arrival = destination,
            departure = departure,
            cardHeader = header,
            incomingCaltaRixData = currentTrackerData,
            caltaRixData = headerTrackerData,
            incomingAircraftData = incomingData,
            airCraftDetails = aircraftDetails,
            flightStatus = flight?.flightStatus,
            lastUpdatedTime = lastFetchedTime,
            title = sectorPairText,
            lastUpdatedLocalTime = lastUpdateTime,
            flightArrivalDuration = actualDuration,
            arrivalDate = arrivalDate,
            departureDate = departureDate,
            arrivalHour = arrivalTime,
            departureHour = departureTime,
            remainingTime = eta,
            progressState = flightProgressState,
            percentageCompleted = progressValue,
            flightStatusEnum = progressStatus,
            flightStateEnum = operationalStatus,
            eta = arrivalEstimate,
            isOutdatedData = hasNoLiveUpdates
        )
    }

    /**
     * Any Exception from the forecast call or its conversion is printed and turned into null, so
     * callers only see whether weather data exists.
     */
    suspend fun getWeather(airportCode: String, date: String, hour: String): WeatherData? {
        return try {
            weatherApiService.getForecast(airportCode, date, hour).toWeatherData(date, hour, airportCode)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
