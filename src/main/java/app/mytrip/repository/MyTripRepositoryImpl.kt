/*
 * Serves trip data to the app by sending each call either to the local trip tables or to a remote
 * API. Suspend reads and writes switch to Dispatchers.IO. Network calls come back as
 * Flow<Resource<…>> from networkBoundResource, often through a small command object that is given
 * this repository. Several queries read every trip reference, fetch each trip's bounds or legs,
 * then filter and sort in memory by comparing UTC date strings. Stored last names are decrypted
 * with AIUtils; callers differ on whether a trip whose name fails to decrypt is dropped or kept
 * with null.
 */
package app.mytrip.repository

import app.mytrip.repository.MyTripRepository
import app.trip.api.CheckinJourneyApi
import app.trip.api.LoyaltyTripApi
import app.trip.api.PersonalizationApi
import app.trip.api.TripRetrievalApi
import app.trip.api.WeatherApi
import app.trip.dao.BoundsDao
import app.trip.dao.PersonalizedTripDao
import app.trip.dao.TripLegsQueryDao
import app.trip.dao.TripStore
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.models.DeviceRegistrationDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.weather.toWeatherData
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.LoyaltyTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripData
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripResponse
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizationTripResponse
import com.solvotia.airindia.ui.features.mytrip.core.models.utcDepartureDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.await
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripData

/**
 * The collaborators are internal rather than private, so same-module code, such as the command
 * objects given this instance, can reach the APIs and DAOs; aiDataBase stays private and is used
 * here only to run a transaction.
 */
class MyTripRepositoryImpl(
    internal val myTripApiService: TripRetrievalApi,
    internal val weatherApiService: WeatherApi,
    internal val journeyApiService: CheckinJourneyApi,
    internal val personalizedTripApiService: PersonalizationApi,
    internal val myTripsDao: TripStore,
    internal val boundsDao: BoundsDao,
    internal val legsDao: TripLegsQueryDao,
    internal val personalizedTripDao: PersonalizedTripDao,
    private val aiDataBase: AIDataBase,
    internal val loyaltyPNRApiService: LoyaltyTripApi
) : MyTripRepository {

    /**
     * Empties the personalized trip table as a whole; nothing here filters by date.
     */
    override suspend fun deleteAllPastTrips() = withContext(Dispatchers.IO) {
        personalizedTripDao.deleteAll()
    }

    override suspend fun getPastTripsPnrAndLastName(): List<Pair<String, String>> =
        withContext(Dispatchers.IO) {
            // The trip stores its last name encrypted; the lookup that follows sends it plain.
            myTripsDao.getPendingTrips().mapNotNull { trip -> AIUtils.getDecryptedString(trip.lastName)?.let { trip.reference to it } }
        }

    /**
     * The command is built inside the block and invoked at once, so each run of the block gets a
     * fresh RegisterTripForNotification.
     */
    override fun registerTrip(registerTripRequest: RegisterTripRequest): Flow<Resource<DeviceRegistrationDetails>> =
        networkBoundResource {
            RegisterTripForNotification(this@MyTripRepositoryImpl, registerTripRequest)()
        }

    /**
     * Unlike registerTrip, the JourneyDetails object is created once, when fetchJourney is called,
     * and only its invoke is handed over as a function reference.
     */
    override fun fetchJourney(
        pnr: String,
        lastName: String
    ): Flow<Resource<JourneyResponseData>> = networkBoundResource(
        JourneyDetails(
            this,
            pnr,
            lastName
        )::invoke
    )


    /**
     * Returns the number of stored legs for the reference, not bounds; an unknown id gives 0.
     */
    override suspend fun fetchBounds(tripId: String): Int = withContext(Dispatchers.IO) {
        legsDao.getLegsByReference(tripId).size
    }

    override suspend fun deleteTrip(id: String) = withContext(Dispatchers.IO) {
        myTripsDao.deleteTrip(id)
    }

    override suspend fun getAllTrips(): List<MyTrips> = withContext(Dispatchers.IO) {
        myTripsDao.getAllTrips()
    }

    /**
     * Reads only the trips the DAO reports as pending, unlike getAllTrips.
     */
    override suspend fun syncTrips(): List<MyTrips> = withContext(Dispatchers.IO) {
        myTripsDao.getPendingTrips()
    }

    override suspend fun getTripDataFromDb(tripId: String): TripsData? =
        withContext(Dispatchers.IO) { myTripsDao.getTripsData(tripId) }

    /**
     * The DAO query selects the trips that come after the given pnr and returns them as pairs.
     */
    override suspend fun getUpcomingTripsPnrAndLastName(pnr: String): List<Pair<String, String>> =
        withContext(Dispatchers.IO) { myTripsDao.getTripNamesAfter(pnr) }

    /**
     * PastLegsWithJourneyId runs on the IO dispatcher; its result, possibly null, is returned
     * unchanged.
     */
    override suspend fun updateTripDetails(tripId: String): List<Legs>? =
        withContext(Dispatchers.IO) { with(PastLegsWithJourneyId(this@MyTripRepositoryImpl, tripId)) { invoke() } }

    override suspend fun fetchBounds(
        tripId: String,
        bookingRefId: String
    ): Bounds = withContext(Dispatchers.IO) {
        legsDao.getBoundForLegs(tripId, bookingRefId)
    }

    override suspend fun getUpComingLegsForFutureDate(
        tripId: String,
        bookingRefId: String
    ): List<Legs> = withContext(Dispatchers.IO) {
        // filterIsInstance keeps only non-null Legs elements from the sorted DAO result and
        // preserves their order.
        legsDao.getLegsForTripSorted(tripId, bookingRefId).filterIsInstance<Legs>()
    }

    override suspend fun getUpcomingBoundsBasedOnArrivalDate(boundId: String): List<Bounds> =
        withContext(Dispatchers.IO) {
            // FilterOutTttBounds runs through runInTransaction, so the reads it makes share one
            // database transaction and its return value becomes the result.
            aiDataBase.runInTransaction(FilterOutTttBounds(this@MyTripRepositoryImpl, boundId))
        }

    override suspend fun getAllLegsForBound(
        bookingRefId: String,
        boundId: String
    ): List<Legs> = withContext(Dispatchers.IO) {
        legsDao.getLegsForTrip(bookingRefId, boundId).filterIsInstance<Legs>()
    }

    /**
     * Same DAO read as getTripStatus: the value getBookingStatus gives for the trip.
     */
    override suspend fun getLastName(tripId: String): String? =
        withContext(Dispatchers.IO) { myTripsDao.getBookingStatus(tripId) }

    override suspend fun getPaxByJourneyElementId(journeyElementId: String): PaxTable? =
        withContext(Dispatchers.IO) { myTripsDao.getPaxTable(journeyElementId) }

    override suspend fun getTripByPnr(tripId: String): List<Legs>? =
        withContext(Dispatchers.IO) { with(UpcomingLegsWithJourneyId(this@MyTripRepositoryImpl, tripId)) { invoke() } }

    // Legs with journey element ids that a stored boarding pass holds (no writer fills the legs'
    // boarding_pass_ids), departing after (upcoming) or before the given UTC stamp.
    override suspend fun getLegsWithBoardingPassIds(date: String, upcoming: Boolean): List<Legs> =
        (if (upcoming) getTripByPnr(date) else updateTripDetails(date)).orEmpty()

    /**
     * The request's date, hour and airport code are passed into toWeatherData along with the
     * response body, and the same object is both saved and returned.
     */
    override suspend fun getWeatherData(
        airportCode: String,
        date: String,
        hour: String
    ): WeatherData? =
        withContext(Dispatchers.IO) {
            // The store keeps no weather rows to read back, so the forecast is fetched, saved and
            // returned; a failed fetch gives null, as in CacheWeatherData.
            networkBoundResource { weatherApiService.getForecast(airportCode, date, hour) }.await().data
                ?.toWeatherData(date, hour, airportCode)
                ?.also { myTripsDao.syncWeatherData(listOf(it)) }
        }

    /**
     * Because generics are erased, the cast itself never fails; an element of another type would
     * only fail where a collector uses it as PersonalizedTripData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPersonalizedTrip(tripId: String?): Flow<PersonalizedTripData?> =
        personalizedTripDao.observeById(tripId) as Flow<PersonalizedTripData?>

    override suspend fun getCustomCardDataNewFromDb(): List<MyTrips> =
        withContext(Dispatchers.IO) { myTripsDao.getAllTrips() }

    /**
     * Each call starts a new scope that no lifecycle owns, so the method returns before the flag
     * is written and the caller never sees a failure. The flag is always set to true.
     */
    override fun refreshPersonalizedTrips(tripId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            myTripsDao.updateTripFlag(tripId, true)
        }
    }

    override suspend fun saveTripsData(tripData: TripsData) =
        withContext(Dispatchers.IO) { myTripsDao.saveTripsData(tripData) }

    /**
     * Deletes trip by trip through deleteTrip, one DAO call per stored trip, with no enclosing
     * transaction.
     */
    override suspend fun clearAllTrips() =
        withContext(Dispatchers.IO) { myTripsDao.getAllTrips().forEach { myTripsDao.deleteTrip(it.reference) } }

    override suspend fun saveTrips(trips: List<MyTrips>) {
        withContext(Dispatchers.IO) {
            // Inserts trips one at a time, in list order.
            trips.forEach { myTripsDao.insertTrip(it) }
        }
    }

    override suspend fun updateTripFlag(tripId: String, myTrips: Boolean) {
        withContext(Dispatchers.IO) {
            myTripsDao.updateTripFlag(tripId, myTrips)
        }
    }

    override suspend fun updateMyTripsCustomizationToDB(
        journeyElementId: String,
        customCard: CustomTripDataNew?
    ) {
        withContext(Dispatchers.IO) {
            myTripsDao.updateCustomTripData(
                journeyElementId,
                customCard
            )
        }
    }

    /**
     * Same DAO call as clearCustomTrips: removes the trip's data by id.
     */
    override suspend fun removeTrip(tripId: String) = withContext(Dispatchers.IO) {
        myTripsDao.deleteTripData(tripId)
    }

    /**
     * PersonalizedTripCardData is built once per call, and its invoke becomes the network block.
     */
    override fun fetchMyTrips(): Flow<Resource<PersonalizationTripResponse>> =
        networkBoundResource(PersonalizedTripCardData(this)::invoke)

    override suspend fun clearCustomTrips(tripId: String) = withContext(Dispatchers.IO) {
        myTripsDao.deleteTripData(tripId)
    }

    override suspend fun updateCustomTripData(tripId: String, customCard: CustomTripDataNew) {
        withContext(Dispatchers.IO) {
            myTripsDao.saveCustomTripData(tripId, customCard)
        }
    }

    override suspend fun getPersonalizedTripDetails(
        journeyElementId: String,
        bookingRefId: String
    ): Bounds = withContext(Dispatchers.IO) {
        legsDao.getBoundForLegs(journeyElementId, bookingRefId)
    }

    /**
     * Despite the name, this deletes the personalized row with that id; the id may be null and is
     * passed on as is.
     */
    override suspend fun updateCustomTripDataFromMyTripDb(tripId: String?) {
        withContext(Dispatchers.IO) { personalizedTripDao.deleteById(tripId) }
    }

    override suspend fun getRefreshTripData(request: RefreshTripRequest): Flow<Resource<RefreshTripData>> =
        withContext(Dispatchers.IO) {
            // Every refresh request sends the fixed first argument "MOBILE" with the given request
            // body.
            networkBoundResource { myTripApiService.retrieveTrip("MOBILE", request) }
        }

    override suspend fun getTripCustomization(boundId: String): Bounds = withContext(Dispatchers.IO) {
        // first() throws NoSuchElementException when the bound has no rows; getBoundDetails uses
        // firstOrNull for the same read.
        myTripsDao.getBounds(boundId).first()
    }

    override suspend fun getJourneyElements(journeyElementId: String): List<Legs> =
        withContext(Dispatchers.IO) { myTripsDao.getLegs(journeyElementId) }

    override suspend fun getUpcomingLegsForActiveTrips(
        boundId: String,
        datetime: String
    ): List<Legs> =
        withContext(Dispatchers.IO) {
            // A leg with no departure date is compared as "", which is never greater than a
            // non-empty datetime, so it is dropped. A leg departing exactly at datetime is also
            // dropped, because the test is strict.
            myTripsDao.getLegs(boundId).filter { (it.utcDepartureDate ?: "") > datetime }

        }

    override suspend fun getPersonalizedTrips(): List<PersonalizedTripData> =
        withContext(Dispatchers.IO) { personalizedTripDao.getAll().filterIsInstance<PersonalizedTripData>() }

    override suspend fun insertPersonalizedTripDataToDb(personalisedTrips: List<PersonalizedTripData>) =
        withContext(Dispatchers.IO) { personalizedTripDao.insert(personalisedTrips) }

    /**
     * LoyaltyTrips is created and invoked inside the block, the same way registerTrip does it.
     */
    override fun registerLoyaltyTrip(loyaltyTripRequest: LoyaltyTripRequest): Flow<Resource<LoyaltyTripResponse>> =
        networkBoundResource {
            LoyaltyTrips(
                this@MyTripRepositoryImpl,
                loyaltyTripRequest
            )()
        }

    /**
     * Refreshes a trip by ticket number; the result type matches getRefreshTripData, but the
     * request goes through RefreshTripDataUsingTicketNumber.
     */
    override fun requestTripTicket(ticketRequest: TripTicketRequest): Flow<Resource<RefreshTripData>> =
        networkBoundResource {
            RefreshTripDataUsingTicketNumber(
                this@MyTripRepositoryImpl,
                ticketRequest
            )()
        }

    override suspend fun fetchMyTrips(pnr: String): MyTrips? =
        withContext(Dispatchers.IO) { myTripsDao.getTrip(pnr) }

    override suspend fun saveFCMTripData(trip: MyTrips) =
        withContext(Dispatchers.IO) { myTripsDao.insertTrip(trip) }

    /**
     * One getBounds call per stored trip reference. It does not switch dispatchers itself, so
     * callers wrap it in Dispatchers.IO.
     */
    private fun allBounds(): List<Bounds> =
        myTripsDao.getTripReferences().flatMap { myTripsDao.getBounds(it) }

    // Dates are fixed-width yyyyMMddHHmmss strings, so string order is time order.
    override suspend fun getBoundsFrom(fromUtc: String): List<Bounds> = withContext(Dispatchers.IO) {
        // The updated departure wins when present. A bound scheduled before fromUtc but moved to
        // after it is kept, and the list is ordered by that same effective time.
        allBounds().filter { (it.updatedDepartureDateUtc ?: it.departureDateUtc) >= fromUtc }
            .sortedBy { it.updatedDepartureDateUtc ?: it.departureDateUtc }
    }

    /**
     * Both ends are inclusive. It filters the already sorted result of getBoundsFrom, so the order
     * by effective departure carries over.
     */
    override suspend fun getBoundsBetween(fromUtc: String, toUtc: String): List<Bounds> =
        getBoundsFrom(fromUtc).filter { (it.updatedDepartureDateUtc ?: it.departureDateUtc) <= toUtc }

    override suspend fun getTripData(pnr: String): TripsData? =
        withContext(Dispatchers.IO) { myTripsDao.getTripsData(pnr) }

    /**
     * lastName is not used in the query. sortedBy on a nullable date puts legs with no date first.
     */
    override suspend fun getLegsOfTrip(pnr: String, lastName: String): List<Legs>? =
        withContext(Dispatchers.IO) { myTripsDao.getLegs(pnr).sortedBy { it.utcDepartureDate } }

    override suspend fun getLegsByTripAndBound(pnr: String, lastName: String): List<Legs?>? =
        getLegsOfTrip(pnr, lastName)

    /**
     * Gives the status of the earliest-departing leg of the bound, or null when the bound has no
     * legs.
     */
    override suspend fun getLegStatus(boundId: String, tripReference: String): String? =
        getLegs(boundId, tripReference).firstOrNull()?.statusCode

    override suspend fun deleteTripData(pnr: String, checkEmptyTrip: Boolean) = withContext(Dispatchers.IO) {
        // The trip and all its rows are removed; every caller removes a whole trip.
        myTripsDao.deleteTripData(pnr)
    }

    override suspend fun getFlightDetails(pnr: String) {
        getTripData(pnr)
    }

    override suspend fun getLegsByBound(boundId: String, tripReference: String): List<Legs>? =
        getLegs(boundId, tripReference)

    /**
     * Loads every leg of the trip, then keeps those of the requested bound in memory, ordered by
     * UTC departure.
     */
    override suspend fun getLegs(boundId: String, tripReference: String): List<Legs> =
        withContext(Dispatchers.IO) {
            myTripsDao.getLegs(tripReference).filter { it.boundId == boundId }.sortedBy { it.utcDepartureDate }
        }

    /**
     * The range includes both ends and compares strings, which matches time order only for
     * fixed-width stamps.
     */
    override suspend fun getLegsBetween(fromUtc: String, toUtc: String): List<Legs> = withContext(Dispatchers.IO) {
        myTripsDao.getTripReferences().flatMap { myTripsDao.getLegs(it) }
            .filter { it.utcDepartureDate in fromUtc..toUtc }.sortedBy { it.utcDepartureDate }
    }

    override suspend fun getBoundLabel(originCode: String): String = withContext(Dispatchers.IO) {
        // Falls back to the code itself when no stored bound departs from it or that bound has no
        // city name.
        allBounds().firstOrNull { it.departureCode == originCode }?.departureCityName ?: originCode
    }

    override suspend fun getFlightStatus(flightNumber: String): String = withContext(Dispatchers.IO) {
        // Scans the legs of every stored trip and takes the first leg whose flight number matches;
        // no match gives an empty string rather than null.
        myTripsDao.getTripReferences().flatMap { myTripsDao.getLegs(it) }
            .firstOrNull { it.flightNumber == flightNumber }?.statusCode.orEmpty()
    }

    override suspend fun getBoundDetails(tripId: String): Bounds? =
        withContext(Dispatchers.IO) { myTripsDao.getBounds(tripId).firstOrNull() }

    override suspend fun getTripStatus(pnr: String): String? =
        withContext(Dispatchers.IO) { myTripsDao.getBookingStatus(pnr) }

    override suspend fun getSavedLoyaltyTrips(): List<LoyaltyTripData>? = withContext(Dispatchers.IO) {
        // A last name that fails to decrypt is kept as null here, while getPnrLastNamePairs drops
        // that trip.
        myTripsDao.getAllTrips().map { LoyaltyTripData(it.reference, AIUtils.getDecryptedString(it.lastName)) }
    }

    override fun getLoyaltyTrips(request: LoyaltyTripRequest): Flow<ArrayList<LoyaltyTripData>?>? =
        flow { emit(loyaltyPNRApiService.loyaltyTrip(request).responsePayload?.loyaltyTripDataList) }

    override suspend fun getBounds(tripId: String): List<Bounds> =
        withContext(Dispatchers.IO) { myTripsDao.getBounds(tripId) }

    /**
     * Unlike getWeatherData, the API is called directly, so a failed fetch is thrown to the caller
     * instead of giving null, and nothing is returned.
     */
    override suspend fun getWeather(airportCode: String, date: String, time: String) {
        withContext(Dispatchers.IO) {
            val weather = weatherApiService.getForecast(airportCode, date, time).toWeatherData(date, time, airportCode)
            myTripsDao.syncWeatherData(listOf(weather))
        }
    }

    override suspend fun getBoundPairs(tripId: String): List<Pair<String, String>> =
        getBounds(tripId).map { it.departureCode to it.arrivalCode }

    // Its caller hands a boarding pass's journey element id.
    override suspend fun getPaxTable(pnr: String): PaxTable? = getPaxByJourneyElementId(pnr)

    override suspend fun isTripAdded(pnr: String): MyTrips? =
        withContext(Dispatchers.IO) { myTripsDao.getTrip(pnr) }

    override suspend fun getTrips(): List<TripsData> = withContext(Dispatchers.IO) {
        // Trips whose TripsData row is missing are skipped instead of producing null entries.
        myTripsDao.getTripReferences().mapNotNull { myTripsDao.getTripsData(it) }
    }

    override suspend fun getPnrLastNamePairs(): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        // Covers every stored trip, whereas getPastTripsPnrAndLastName covers only pending ones.
        // Both drop a trip whose last name fails to decrypt.
        myTripsDao.getAllTrips().mapNotNull { trip ->
            AIUtils.getDecryptedString(trip.lastName)?.let { trip.reference to it }
        }
    }

    override suspend fun getLegsByPnr(pnr: String): List<Legs>? =
        withContext(Dispatchers.IO) { myTripsDao.getLegs(pnr).sortedBy { it.utcDepartureDate } }
}
