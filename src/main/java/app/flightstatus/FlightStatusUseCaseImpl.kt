package app.flightstatus

import android.app.Application
import appusecase.AppUseCaseProvider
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
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import app.datastore.PreferenceStore
import flightstate.FlightProgressCalculator
import flightstate.DelayStatusResolver
import status.FlightArrivalStatus
import flightstate.FlightArrivalStatusResolver
import flightstate.FlightStateType
import flightstate.FlightStateTypeParser
import flightstatuscontract.FlightStatusUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import javax.inject.Provider as MyTripProvider
import mytripusecase.MyTripUseCaseProvider
import app.trip.api.WeatherApi
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class FlightStatusUseCaseImpl @Inject constructor(
    private val flightStatusRepository: FlightStatusRepository,
    private val application: Application,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val myTripUseCaseProviderV2: MyTripProvider<MyTripUseCaseProvider>,
    private val weatherApiService: WeatherApi,
    private val aiDataStore: PreferenceStore
): FlightStatusUseCase {

    override suspend fun insertFlightData(data: FlightData) {
        flightStatusRepository.insertFlightDataIntoDB(data)
    }

    override suspend fun getFlightDataFlow(bookingId:String): Flow<List<FlightData>> {
        return flightStatusRepository.getFlightDataFlowFromDB(bookingId)
    }

    override suspend fun getFlightStatusFlow(flightStatusRequest: FlightStatusRequest): Flow<Resource<List<Flight>>> = flow {
        fetchFlightStatus(flightStatusRequest, "", FlavourUrl.BFF_NON_WIFI_AIRCRAFTS_URL)
    }

    override suspend fun refreshFlightStatuses() {
        withContext(Dispatchers.IO) {
            // If the store emits null, the refresh stops and nothing is requested.
            val newFollowedFlightData = flightStatusRepository.getAllFollowedFlights().first() ?: return@withContext null
            val requestList = newFollowedFlightData.map { flightData ->
                val newDepartureTime = flightData.flights?.firstOrNull()?.origin?.departureLocalTime
                val newFlightNumber = flightData.flightNumber
                FlightStatusRequest(
                    flights = listOf(
                        RequestFlight(
                            departureDate = DateUtils.convertTimestampToString(
                                timestamp = newDepartureTime,
                                outputFormat = "yyyy-MM-dd",
                                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            flightNumber = newFlightNumber,
                            carrierCode = "AI"
                        )
                    )
                )
            }
            // Requests run one after another, each waiting for its network call and cache write
            // before the next starts.
            requestList.map { request ->
                refreshFlightStatus(request)
            }
        }
    }

    private suspend fun refreshFlightStatus(request: FlightStatusRequest) {
        withContext(Dispatchers.IO) {
            getCachedFlightStatus(request)
        }
    }

    /**
     * The network result is only used to refresh the local store. The return value is always what
     * the store holds afterwards for the requested flights.
     */
    override suspend fun getCachedFlightStatus(flightStatusRequest: FlightStatusRequest): Resource<List<Flight>> {
        val flightStatusResource = getFlightStatusFlow(flightStatusRequest).await()
        if (flightStatusResource.status == Status.SUCCESS) {
            // valid response, update cache for each flight
            flightStatusRequest.flights?.forEach { flightItem ->
                val previousFlightData = flightStatusResource.data.orEmpty().filter {
                    it.flightNumber == flightItem?.flightNumber
                }

                val updatedFlightList = previousFlightData.map {
                    it.copy(
                        lastUpdatedLocalTime = Calendar.getInstance().timeInMillis
                    )
                }

                // Requests without a flight number are never written. When the network returned no
                // matching legs, a record with an empty flight list is still inserted.
                val flightData = if (flightItem != null && flightItem.flightNumber != null) {
                    FlightData(
                        flights = updatedFlightList,
                        flightParameter = flightItem.departureDate,
                        lastUpdatedLocalTime = Calendar.getInstance().timeInMillis,
                        flightType = getFlightType(flightItem),
                        flightId = generateFlightId(flightItem),
                        flightNumber = flightItem.flightNumber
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
            val date = flightItem?.departureDate

            if (flightItem != null && flightNumber != null && date != null) {
                val flightType = getFlightType(flightItem)
                flightStatusRepository.getFlightDataFromDB(flightNumber, date, flightType)?.flights.orEmpty()
            } else {
                emptyList()
            }
        }.orEmpty()


        // An empty cache becomes an error with an empty message, even when the network call
        // succeeded.
        return if (cachedFlightStatus.isEmpty()) {
            Resource.error("", null)
        } else {
            Resource.success(cachedFlightStatus)
        }
    }

    override suspend fun getFlightSchedulesFlow(dep: String, des: String, date: String): Flow<Resource<List<Flight>>> = flow {
        fetchFlightSchedules(dep = dep, des = des, date = date, token = AppConfig.ACCESS_TOKEN, wifiEnabledAirCrafts = AppConfig.FLIGHT_STATUS_WIFI)
    }

    override fun getFlightStatusFlowByRoute(
        from: String,
        to: String
    ): Flow<Resource<List<Flight>>> = flow {
        val token = AppConfig.ACCESS_TOKEN
        // The route query always covers today through tomorrow, both as yyyy-MM-dd.
        emit(Resource.loading())
        val fromDate = DateUtils.getTodayTime(outputFormat = "yyyy-MM-dd")
        val toDate = DateUtils.getTomorrowDate(outputFormat = "yyyy-MM-dd")
        val response = flightStatusRepository.getFlightStatusByRouteSuspend(
            from = from,
            to = to,
            token = "Bearer $token",
            toDate = toDate,
            fromDate = fromDate
        )
        // Any error list wins over flight details in the same response. The message is the first
        // error's statusTitle, which may be null.
        if (response.data?.data?.errors != null) {
            emit(Resource.error(response.data.data.errors.firstOrNull()?.statusTitle, null))
        } else {
            // Null detail entries and null flight lists flatten to nothing. data is null only when
            // the response carries no flight details at all.
            emit(Resource.success(
                data = response.data?.data?.flightDetails?.flatMap { it?.flights.orEmpty() }
                    ?.map { it?.flightData.orEmpty() }?.flatten(),
                message = null)
            )
        }
    }

    /**
     * The token is sent as "Bearer <token>" in the authorization argument.
     */
    private suspend fun FlowCollector<Resource<List<Flight>>>.fetchFlightSchedules(dep:String, des:String, date:String, token:String, wifiEnabledAirCrafts:String) {
        flightStatusRepository.getFlightSchedules(dep, des, date, wifiEnabledAirCrafts, "Bearer $token").collect(
            FlightSchedulesCollector(this, this@FlightStatusUseCaseImpl))
    }

    private suspend fun FlowCollector<Resource<List<Flight>>>.fetchFlightStatus(
        flightStatusRequest: FlightStatusRequest,
        token: String,
        wifiEnabledAirCrafts: String
    ) {
        flightStatusRepository.getFlightStatus(flightStatusRequest, wifiEnabledAirCrafts, "Bearer $token").collect(
            FlightStatusCollector(this))
    }

    override suspend fun getWifiEnabledAirCrafts() {
        flightStatusRepository.getWifiEnabledAirCrafts().collect(
            WifiFlightsCollector(this))
    }

    fun mapFlightsToUIData(
        flights: List<Flight?>?,
        request:FlightStatusRequest?,
    ): LinkedHashMap<String, FlightStatusUIData> {
        // LinkedHashMap keeps the sorted departure order. The key is "<origin> - <destination>",
        // so two flights on the same route collapse into one entry. A later flight in sort order
        // replaces the value but keeps the first one's position. Missing codes show up in the key
        // as "null".
        val flightStatusMap = LinkedHashMap<String, FlightStatusUIData>()
        if (!flights.isNullOrEmpty()) {
            flights.sortedWith(DepartureTimeComparator()).forEach { flight ->
                flightStatusMap["${flight?.origin?.airportCode} - ${flight?.destination?.airportCode}"] =
                    toFlightStatusUIData(flight, request)
            }
        }
        return flightStatusMap
    }

    fun toFlightStatusUIData(flight: Flight?, flightStatusRequest: FlightStatusRequest?): FlightStatusUIData {
        // Updated local times are preferred over scheduled ones. A time that cannot be formatted
        // becomes an empty string.
        val arrivalDate = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime ?: flight?.destination?.arrivalLocalTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        val departureDate = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime ?: flight?.origin?.departureLocalTime,
            "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        // "HH" keeps only the two-digit hour, 00 to 23.
        val arrivalTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime ?: flight?.destination?.arrivalLocalTime, "HH", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        val departureTime = DateUtils.convertTimestampToString(
            flight?.origin?.updatedDepartureLocalTime ?: flight?.origin?.departureLocalTime,
            "HH", "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH
        )?: ""
        // This is the gap between the incoming flight's scheduled and updated arrival. Missing
        // values are passed as empty strings.
        val getTimeDuration = DateUtils.getTimeDurationDifferenceBetweenTwoTime(
            flight?.prevFlight?.destination?.arrivalLocalTime?: "",
            flight?.prevFlight?.destination?.updatedArrivalLocalTime?: "",
            "yyyy-MM-dd'T'HH:mm:ss")?.lowercase()
        val aircraftDetails = AirCraftDetails(
            airCraftTypeName = flight?.airCraftTypeName,
            tailNumber = flight?.tailNumber
        )
        val headerRequestCode = flightStatusRequest?.flights?.firstOrNull()
        // The key has the shape "<flightNumber>-<departureDate>-departure", or "-arrival" when
        // only an arrival date was requested. A departure date wins over an arrival date. The key
        // is null when the flight number is missing. It is taken from the first requested flight
        // and shared by every flight mapped with this request.
        val carrierIdentifier = if (headerRequestCode?.departureDate != null) {
            headerRequestCode.flightNumber?.let { "$it-${headerRequestCode.departureDate}-departure" }
        } else if (headerRequestCode?.arrivalDate != null) {
            headerRequestCode.flightNumber?.let { "$it-${headerRequestCode.arrivalDate}-arrival" }
        } else null
        val headerRequestType = if (headerRequestCode?.departureDate != null) {
            "departure"
        } else if (headerRequestCode?.arrivalDate != null) {
            "arrival"
        } else null
        // Same key shape for the incoming flight. Its departure local time is reduced to
        // yyyy-MM-dd, and the key always ends in "-departure".
        val prevCarrierIdentifier = if (
            flight?.prevFlight?.origin?.departureLocalTime != null
            && flight.prevFlight?.flightNumber != null) {
            "${flight.prevFlight?.flightNumber}-${DateUtils.convertTimestampToString(timestamp = flight.prevFlight?.origin?.departureLocalTime, outputFormat = "yyyy-MM-dd", inputFormat = "yyyy-MM-dd'T'HH:mm:ss")?:""}-departure"
        } else null

        // toString() on a null time passes the text "null" to the converter, not null.
        val lastUpdatedTime =
            DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.updatedDepartureLocalTime).toString(),
                outputFormat = "HH:mm",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )
        val header = CardHeader(
            leadingTitle = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.departureLocalTime).toString(),
                outputFormat = "dd MMM, EEEE yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            ),
            trailingTitle = "${flight?.carrierCode} ${flight?.flightNumber}",
            destinationCity = flight?.destination?.airportCity?.uppercase(),
            originCity = flight?.origin?.airportCity?.uppercase(),
            flightStatus = flight?.flightStatus,
            flightState = flight?.flightState,
            rawDepartureTime = flight?.origin?.departureLocalTime.toString()
        )

        // Incoming aircraft data exists only when the response links a previous flight.
        val incomingData = if(flight?.prevFlight != null){

            // An empty updated arrival time is treated like a missing one and falls back to the
            // scheduled arrival.
            val previousUpdatedArrivalTime =
                if (flight.prevFlight?.destination?.updatedArrivalLocalTime.isNullOrEmpty()) {
                    flight.prevFlight?.destination?.arrivalLocalTime
                } else {
                    flight.prevFlight?.destination?.updatedArrivalLocalTime
                }
            var textUpdatedArrivalTime: String? = null
            var statusArrivalTime: String? = null
            // Without any arrival time, both arrival texts stay null.
            if (previousUpdatedArrivalTime.isNullOrEmpty().not()) {
                val status =
                    FlightArrivalStatusResolver.parse(flight.prevFlight?.flightState.toString())
                statusArrivalTime = when (status) {
                    FlightArrivalStatus.ARRIVED -> application.getString(R.string.flight_card_arrived)
                    else -> application.getString(R.string.flight_status_ld)
                }
                val time = DateUtils.convertTimestampToString(previousUpdatedArrivalTime, "h:mm a", "yyyy-MM-dd'T'HH:mm:ss")?.uppercase() ?: ""
                val date = DateUtils.convertTimestampToString(previousUpdatedArrivalTime, "dd MMM, yyyy", "yyyy-MM-dd'T'HH:mm:ss") ?: ""
                // The result reads like "9:05 PM  05 JAN, <year>", with two spaces between time
                // and date.
                textUpdatedArrivalTime = "$time  $date"
            }
            IncomingAircraftData(
                flightNumber = "${flight.prevFlight?.carrierCode}  ${flight.prevFlight?.flightNumber}",
                originCity = flight.prevFlight?.origin?.airportCity?.toPascalCase(),
                originCode = flight.prevFlight?.origin?.airportCode?.toPascalCase(),
                destinationCity = flight.prevFlight?.destination?.airportCity?.toPascalCase(),
                destinationCode = flight.prevFlight?.destination?.airportCode?.toPascalCase(),
                flightDuration = flight.prevFlight?.flightDuration?.toIntOrNull().let {
                    // A non-numeric duration gives null, because toIntOrNull feeds a plain let.
                    if (it != null) secondsToFormattedTime(it) else null
                },
                flightStatus = flight.prevFlight?.flightStatus,
                textArrivalTime = statusArrivalTime,
                updateArrivalTime = textUpdatedArrivalTime,
                flightType = flight.airCraftTypeName?.uppercase(),
                flightState = flight.prevFlight?.flightState,
                destinationActualArrivalTime = flight.prevFlight?.destination?.arrivalTime,
                destinationUpdatedArrivalTime = flight.prevFlight?.destination?.updatedArrivalTime,
                aircraftDetails = aircraftDetails,
                flightArrivalDuration = flight.prevFlight?.flightArrivalDuration?.toLongOrNull(),
                durationDifference = getTimeDuration,
                isDelayedAircraft = !(flight.prevFlight?.flightStatus?.equals("DELAYED", ignoreCase = true) == false
                        || flight.flightStatus?.equals("DELAYED", ignoreCase = true) == true)
            )
        } else {
            null
        }


        val destination = Arrival(
            airportFullName = flight?.destination?.airportName.toPascalCase() ?: "-",
            airportCode = flight?.destination?.airportCode?.uppercase() ?: "-",
            airportCityName = flight?.destination?.airportCity?.toPascalCase() ?: "-",
            terminalNo = if (flight?.destination?.airportTerminal.isNullOrEmpty().not()) (application.getString(R.string.terminal) +"  "+flight?.destination?.airportTerminal) else (application.getString(R.string.terminal)+" "+"N/A"),
            gateNo = flight?.destination?.gate ?: "N/A",
            actualArrivalTime = DateUtils.convertTimestampToString(flight?.destination?.arrivalLocalTime.toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            arrivalDate = DateUtils.convertTimestampToString(if (flight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.destination?.updatedArrivalLocalTime else flight?.destination?.arrivalLocalTime,
                outputFormat = "dd MMM | yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            journeyTime = if (flight?.flightDuration != "0" && flight?.flightDuration.isNullOrEmpty().not()) flight?.flightDuration?.toIntOrNull().let{ if(it!=null) secondsToFormattedTime(it) else null} else null,
            lastUpdatedTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime.toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss")
        )
        val departure = Departure(
            fullAirportName = flight?.origin?.airportName?.toPascalCase() ?: "-",
            airportCode = flight?.origin?.airportCode?:"-",
            airportCityName = flight?.origin?.airportCity.toPascalCase()?:"-",
            terminalNumber = if (flight?.origin?.airportTerminal.isNullOrEmpty().not()) (application.getString(R.string.terminal).toUpperCaseFirstLetter() +" "+flight?.origin?.airportTerminal) else (application.getString(R.string.terminal).toUpperCaseFirstLetter()+" "+"N/A"),
            gateNo = if(flight?.origin?.gate.isNullOrEmpty().not()) (application.getString(R.string.gate).toUpperCaseFirstLetter()+" "+flight?.origin?.gate) else (application.getString(R.string.gate).toUpperCaseFirstLetter()+" "+"N/A"),
            actualDepartureTime = DateUtils.convertTimestampToString(timestamp = (flight?.origin?.departureLocalTime).toString(), outputFormat = "HH:mm", inputFormat = "yyyy-MM-dd'T'HH:mm:ss"),
            departureDate = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.updatedDepartureLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.origin?.departureLocalTime).toString(),
                outputFormat = "dd MMM | yyyy",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            ),
            lastUpdatedTime = lastUpdatedTime
        )

        // Built from this flight itself, but passed below as prevCaltaRixUIData.
        val headerTrackerData = CaltaRixUIData(
            flightNumber = flight?.flightNumber,
            carrierCode = flight?.carrierCode,
            outboundDate = DateUtils.convertTimestampToString(
                timestamp = (flight?.origin?.departureLocalTime),
                outputFormat = "yyyy-MM-dd",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )?: "",
            originAirportCode = flight?.origin?.airportCode,
            destinationAirportCode = flight?.destination?.airportCode,
            flightStatus = flight?.flightStatus,
            flightState = flight?.flightState,
            aircraftType = flight?.airCraftTypeName,
            tailNumber = flight?.tailNumber,
            destinationTerminal = flight?.destination?.airportTerminal?.toPascalCase(),
            destinationAirportName = flight?.destination?.airportName?.lowercase().toPascalCase(),
            estimatedArrivalTime = DateUtils.convertTimestampToString(flight?.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.destination?.arrivalLocalTime,"h:mm a", "yyyy-MM-dd'T'HH:mm:ss")?.uppercase()?: "",
            estimatedArrivalDate = DateUtils.convertTimestampToString(if (flight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.destination?.updatedArrivalLocalTime else flight?.destination?.arrivalLocalTime,
                "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss")?: "",
            durationDifference = DateUtils.getTimeDurationDifferenceBetweenTwoTime(flight?.destination?.arrivalLocalTime?: "", flight?.destination?.updatedArrivalLocalTime?: "", "yyyy-MM-dd'T'HH:mm:ss")?.lowercase(),
            flightStatusText = if (FlightArrivalStatusResolver.parse(flight?.flightState.toString()) == FlightArrivalStatus.ARRIVED) R.string.flight_card_arrived else R.string.flight_status_ld,
            actualFlightDuration = secondsToTime(flight?.flightArrivalDuration),
            destinationLastUpdatedTime = carrierIdentifier,
            sourceOfTime = headerRequestType,
        )

        // Built from prevFlight, the incoming aircraft, but passed below as caltaRixUIData.
        // The source of time is always "departure" here.
        val currentTrackerData = CaltaRixUIData(
            flightNumber = flight?.prevFlight?.flightNumber,
            carrierCode = flight?.prevFlight?.carrierCode,
            outboundDate = DateUtils.convertTimestampToString(
                timestamp = (flight?.prevFlight?.origin?.departureLocalTime),
                outputFormat = "yyyy-MM-dd",
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
            )?:"",
            originAirportCode = flight?.prevFlight?.origin?.airportCode,
            destinationAirportCode = flight?.prevFlight?.destination?.airportCode,
            flightStatus = flight?.prevFlight?.flightStatus,
            flightState = flight?.prevFlight?.flightState,
            aircraftType = flight?.prevFlight?.airCraftTypeName,
            tailNumber = flight?.prevFlight?.tailNumber,
            destinationTerminal = flight?.prevFlight?.destination?.airportTerminal.toPascalCase(),
            destinationAirportName = flight?.prevFlight?.destination?.airportName?.lowercase().toPascalCase(),
            estimatedArrivalTime = DateUtils.convertTimestampToString(flight?.prevFlight?.destination?.updatedArrivalLocalTime.takeIf { !it.isNullOrEmpty() } ?: flight?.prevFlight?.destination?.arrivalLocalTime
                ,"h:mm a",
                "yyyy-MM-dd'T'HH:mm:ss")?.uppercase() ?: "",
            estimatedArrivalDate = DateUtils.convertTimestampToString(if (flight?.prevFlight?.destination?.updatedArrivalLocalTime.isNullOrEmpty().not()) flight?.prevFlight?.destination?.updatedArrivalLocalTime else flight?.prevFlight?.destination?.arrivalLocalTime
                ,"dd MMM yyyy",
                "yyyy-MM-dd'T'HH:mm:ss")?: "",
            durationDifference = DateUtils.getTimeDurationDifferenceBetweenTwoTime(flight?.prevFlight?.destination?.arrivalLocalTime?: "", flight?.prevFlight?.destination?.updatedArrivalLocalTime?: "", "yyyy-MM-dd'T'HH:mm:ss")?.lowercase(Locale.ROOT),
            flightStatusText = if (FlightArrivalStatusResolver.parse(flight?.prevFlight?.flightState.toString()) == FlightArrivalStatus.ARRIVED) R.string.flight_card_arrived else R.string.flight_status_ld,
            actualFlightDuration = secondsToTime(flight?.prevFlight?.flightArrivalDuration?.toLong()),
            destinationLastUpdatedTime = prevCarrierIdentifier,
                sourceOfTime = "departure",
        )

        // Flight state, status and state type are parsed only when present. Otherwise each stays
        // null.
        val operationalStatus = flight?.flightState?.let {
            FlightArrivalStatusResolver.parse(it)
        }

        val progressStatus = flight?.flightStatus?.let {
            DelayStatusResolver.parse(it)
        }
        val flightStateType = flight?.flightStateType?.let {
            FlightStateTypeParser.parse(it)
        }

        // These are the UTC times ending in 'Z', unlike the local times used for display above.
        // The updated time is preferred.
        val estimatedArrivalTime = flight?.destination?.updatedArrivalTime?:flight?.destination?.arrivalTime
        val estimateDepartureTime = flight?.origin?.updatedDepartureTime ?: flight?.origin?.departureTime
        val flightDuration = flight?.flightDuration?.toIntOrNull() ?: 0
        val remainingDuration = when (operationalStatus) {
            FlightArrivalStatus.TAXIING -> {
                when (flightStateType) {
                    // While taxiing, the remaining time is faked so the progress bar sits near one
                    // end. After departure the remaining time is flightDuration minus 100, which
                    // leaves progress near the start. For a 7200-second flight that is 7100 left,
                    // so the progress is 100 / 7200 ≈ 0.014. If the duration is under 100, the
                    // result goes negative and the guard below gives a progress of 0.
                    FlightStateType.DEPARTURE -> flightDuration - 100
                    // On the arrival side of taxiing, a remaining time of 100 puts the bar near
                    // the end. For a 7200-second flight that is (7200 − 100) / 7200 ≈ 0.986.
                    FlightStateType.ARRIVAL -> 100
                    else -> null
                }
            }
            else -> flight?.remainingDuration?.toIntOrNull()
        }
        // Without live updates, only IN_FLIGHT and GENERIC switch to their no-real-time variants.
        // Every other state passes through unchanged.
        val hasNoLiveUpdates = FlightProgressCalculator.shouldShowNoRealTimeData(
            operationalStatus,
            estimateDepartureTime,
            estimatedArrivalTime
        )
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
        // Progress is the elapsed fraction of flightDuration. It is 0 whenever the duration is
        // unknown or zero, or the remaining time is zero or below. A remaining time of 0 therefore
        // yields 0, not 1.
        val progressValue = if (flightDuration > 0 && remainingProgressDuration > 0) {
            (flightDuration - remainingProgressDuration).toFloat() / flightDuration
        } else 0.toFloat()
        val arrivalEstimate = estimatedArrivalTime?.let {
            DateUtils.estimatedTimeToArrive(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        }
        val lastUpdateTime = flight?.lastUpdatedLocalTime
        val lastUpdatedTime1 = flight?.lastUpdatedTime
        // The server's lastUpdatedTime is in UTC with a trailing 'Z'. A missing value is passed as
        // an empty string.
        val lastFetchedTime =
            DateUtils.timeAgoDays(
                syncTime = DateUtils.dateTimeIntoMillis(
                    lastUpdatedTime1
                        ?: "", "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            )

        val actualDuration = flight?.prevFlight?.flightArrivalDuration?.toLongOrNull()
        // When the flight has no status, a welcome string is shown instead of the airport pair.
        val sectorPairText =
            if (flight?.flightStatus.isNullOrEmpty()) application.getString(R.string.application_welcome_guest) else "${flight?.origin?.airportCode} - ${flight?.destination?.airportCode}"
        // This reads the raw remainingDuration, not the taxiing override computed above, so eta
        // and the progress bar can disagree while taxiing.
        val eta = flight?.remainingDuration?.toIntOrNull()?.let { DateUtils.convertSecondsToHour(it) }
        return FlightStatusUIData(
            destination = destination,
            origin = departure,
            header = header,
            caltaRixUIData = currentTrackerData,
            prevCaltaRixUIData = headerTrackerData,
            incomingAircraft = incomingData,
            aircraftDetails = aircraftDetails,
            flightStatus = flight?.flightStatus,
            lastFetchedTime = lastFetchedTime,
            sectorPairText = sectorPairText,
            lastUpdated = lastUpdateTime,
            actualFlightDuration = actualDuration,
            arrivalDate = arrivalDate,
            departureDate = departureDate,
            arrivalTime = arrivalTime,
            departureTime = departureTime,
            remainingTimeDuration = eta,
            flightProgressState = flightProgressState,
            flightProgressValue = progressValue,
            delayStatus = progressStatus,
            arrivalStatus = operationalStatus,
            estimateArrivalTime = arrivalEstimate,
            hasNoLiveUpdates = hasNoLiveUpdates
        )
    }

    /**
     * Any exception from the weather lookup is printed and turned into null, so callers see "no
     * weather" rather than a failure.
     */
    suspend fun getWeather(latitude: String, longitude: String, units: String): WeatherData? {
        return try {
            myTripUseCaseProviderV2.get().getWeather(latitude, longitude, units)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
