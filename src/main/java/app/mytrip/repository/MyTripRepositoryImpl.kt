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
import com.solvotia.airindia.ui.features.mytrip.core.models.needsUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Implements MyTripRepository over the remote APIs, DAOs and database. Suspend methods switch to
 * Dispatchers.IO so DAO and helper work never runs on the caller's dispatcher; the non-suspend
 * Flow methods build their flow without switching.
 */
class MyTripRepositoryImpl(
    internal val myTripApiService: TripRetrievalApi,
    internal val weatherApiService: WeatherApi,
    internal val journeyApiService: CheckinJourneyApi,
    internal val personalizedTripApiService: PersonalizationApi,
    internal val myTripsDao: TripStore,
    internal val boundsDao: BoundsDao,
    internal val legsDao: TripLegsQueryDao,
    private val personalizedTripDao: PersonalizedTripDao,
    private val aiDataBase: AIDataBase,
    private val loyaltyPNRApiService: LoyaltyTripApi
) : MyTripRepository {

    override suspend fun deleteAllPastTrips() = withContext(Dispatchers.IO) {
        DeletePersonalisedTripDataFromDb(this@MyTripRepositoryImpl)
    }

    override suspend fun getPastTripsPnrAndLastName(): List<Pair<String, String>> =
        withContext(Dispatchers.IO) { myTripsDao.getPendingTrips() }

    override fun registerTrip(registerTripRequest: RegisterTripRequest): Flow<Resource<MessageModel>> =
        networkBoundResource {
            RegisterTripForNotification(this@MyTripRepositoryImpl, registerTripRequest)
        }

    /**
     * JourneyDetails is built here, when fetchJourney is called, and passed as a value, unlike
     * registerTrip, which passes a lambda. No lambda encloses it, so this is the repository
     * itself.
     */
    override fun fetchJourney(
        pnr: String,
        lastName: String
    ): Flow<Resource<PersonalizedTripJourney>> = networkBoundResource(
        JourneyDetails(
            this,
            lastName,
            pnr
        )
    )


    /**
     * This overload takes only tripId and returns an Int; the two-argument fetchBounds returns
     * Bounds.
     */
    override suspend fun fetchBounds(tripId: String): Int = withContext(Dispatchers.IO) {
        GetPastLegs(this@MyTripRepositoryImpl, tripId)
    }

    override suspend fun deleteTrip(id: String) = withContext(Dispatchers.IO) {
        DeleteTripFromDb(this@MyTripRepositoryImpl, id)
    }

    override suspend fun getAllTrips(): List<MyTrips> = withContext(Dispatchers.IO) {
        GetAllPersonalizedTripDataFromDb(this@MyTripRepositoryImpl)
    }

    override suspend fun syncTrips(): List<MyTrips> = withContext(Dispatchers.IO) {
        GetOldTripCardDataFromDb(this@MyTripRepositoryImpl)
    }

    override suspend fun getTripDataFromDb(tripId: String): TripsData =
        withContext(Dispatchers.IO) { myTripsDao.getTripsData(tripId) }

    override suspend fun getUpcomingTripsPnrAndLastName(pnr: String): List<Pair<String, String>> =
        withContext(Dispatchers.IO) { myTripsDao.getTripHistory(pnr) }

    override suspend fun updateTripDetails(tripId: String) =
        withContext(Dispatchers.IO) { PastLegsWithJourneyId(this@MyTripRepositoryImpl, tripId) }

    /**
     * This overload needs both tripId and bookingRefId and returns a single Bounds.
     */
    override suspend fun fetchBounds(
        tripId: String,
        bookingRefId: String
    ): Bounds = withContext(Dispatchers.IO) {
        GetUpcomingBoundFromLegs(this@MyTripRepositoryImpl, tripId, bookingRefId)
    }

    override suspend fun getUpComingLegsForFutureDate(
        tripId: String,
        bookingRefId: String
    ): List<Legs> = withContext(Dispatchers.IO) {
        aiDataBase.o(UpcomingLegsAsync(this@MyTripRepositoryImpl, tripId, bookingRefId))
    }

    override suspend fun getUpcomingBoundsBasedOnArrivalDate(boundId: String): List<Bounds> =
        withContext(Dispatchers.IO) {
            aiDataBase.o(FilterOutTttBounds(this@MyTripRepositoryImpl, boundId))
        }

    override suspend fun getAllLegsForBound(
        bookingRefId: String,
        boundId: String
    ): List<Legs> = withContext(Dispatchers.IO) {
        legsDao.getLegsForTrip(bookingRefId, boundId)
    }

    override suspend fun getLastName(tripId: String): String? =
        withContext(Dispatchers.IO) { myTripsDao.getBookingStatus(tripId) }

    override suspend fun getPaxByJourneyElementId(journeyElementId: String): PaxTable? =
        withContext(Dispatchers.IO) { myTripsDao.getPaxTable(journeyElementId) }

    override suspend fun getTripByPnr(tripId: String) =
        withContext(Dispatchers.IO) { UpcomingLegsWithJourneyId(this@MyTripRepositoryImpl, tripId) }

    override suspend fun getWeatherData(
        journeyElementId: String,
        cityCode: String,
        date: String
    ): WeatherData =
        withContext(Dispatchers.IO) {
            // A refresh runs when no row exists for this element, date and city, or when the first
            // row reports needsUpdate(); only the first row is checked.
            val localData = myTripsDao.getTripSegments(journeyElementId, date, cityCode)
            if (localData.isEmpty() || localData.first().needsUpdate()) {
                withContext(Dispatchers.IO) {
                    CacheWeatherData(this@MyTripRepositoryImpl, cityCode, date, journeyElementId)
                }
            }
            // Reading again after the refresh makes the returned value come from the database
            // rather than from the network result. This takes the last row, and last() throws
            // NoSuchElementException if there is still no row for this key.
            myTripsDao.getTripSegments(journeyElementId, date, cityCode).last()
        }

    /**
     * tripId may be null and reaches the DAO unchanged. No dispatcher switch happens here because
     * the Flow is returned directly.
     */
    override fun getPersonalizedTrip(tripId: String?): Flow<PersonalizedTrip> =
        personalizedTripDao.observeById(tripId)

    override suspend fun getCustomCardDataNewFromDb(): List<MyTrips> =
        withContext(Dispatchers.IO) { myTripsDao.getAllTripKeys() }

    override fun refreshPersonalizedTrips(tripId: String) {
        // The new scope is not tied to the caller, so this returns before the update finishes.
        // Cancelling the caller does not cancel it, and nothing here waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            UpdateIsRegisterTripCalled(this@MyTripRepositoryImpl, tripId)
        }
    }

    override suspend fun saveTripsData(tripData: TripsData) =
        withContext(Dispatchers.IO) { UpdateMyTripsDataToDb(this@MyTripRepositoryImpl, tripData) }

    override suspend fun clearAllTrips() =
        withContext(Dispatchers.IO) { GetAllTripsFromDb(this@MyTripRepositoryImpl) }

    /**
     * The braces discard the helper's result, so this always returns Unit.
     */
    override suspend fun saveTrips(trips: List<MyTrips>) {
        withContext(Dispatchers.IO) {
            InsertPersonalizedTripDataToDb(
                this@MyTripRepositoryImpl,
                trips
            )
        }
    }

    /**
     * The myTrips flag is forwarded along with tripId; the result is discarded, so this always
     * returns Unit.
     */
    override suspend fun updateTripFlag(tripId: String, myTrips: Boolean) {
        withContext(Dispatchers.IO) {
            DeleteTripDataFromDb(this@MyTripRepositoryImpl, tripId, myTrips)
        }
    }

    override suspend fun updateMyTripsCustomizationToDB(
        journeyElementId: String,
        customCard: CustomTripDataNew?
    ) {
        withContext(Dispatchers.IO) {
            myTripsDao.updateCustomTrip(
                journeyElementId,
                customCard
            )
        }
    }

    override suspend fun removeTrip(tripId: String) = withContext(Dispatchers.IO) {
        GetUpcomingLegs(this@MyTripRepositoryImpl, tripId)
    }

    /**
     * As with fetchJourney, PersonalizedTripCardData is built when fetchMyTrips is called, not
     * deferred inside a lambda.
     */
    override fun fetchMyTrips(): Flow<Resource<CustomCardData>> =
        networkBoundResource(PersonalizedTripCardData(this))

    override suspend fun clearCustomTrips(tripId: String) = withContext(Dispatchers.IO) {
        DeleteOldTripCardDataFromDb(this@MyTripRepositoryImpl, tripId)
    }

    override suspend fun updateCustomTripData(tripId: String, customCard: CustomTripDataNew) {
        withContext(Dispatchers.IO) {
            UpdateDbWithMigrationData(this@MyTripRepositoryImpl, tripId, customCard)
        }
    }

    override suspend fun getPersonalizedTripDetails(
        journeyElementId: String,
        bookingRefId: String
    ): Bounds = withContext(Dispatchers.IO) {
        UpComingBounds(this@MyTripRepositoryImpl, journeyElementId, bookingRefId)
    }

    /**
     * A null tripId is passed straight to deleteById.
     */
    override suspend fun updateCustomTripDataFromMyTripDb(tripId: String?) {
        withContext(Dispatchers.IO) { personalizedTripDao.deleteById(tripId) }
    }

    /**
     * withContext covers only building the Flow; collecting it happens later, in the collector's
     * context.
     */
    override suspend fun getRefreshTripData(request: RefreshTripRequest): Flow<Resource<RefreshTripData>> =
        withContext(Dispatchers.IO) {
            networkBoundResource { myTripApiService.retrieveTrip("MOBILE", request) }
        }

    override suspend fun getTripCustomization(boundId: String): Bounds = withContext(Dispatchers.IO) {
        CurrentlyActiveBound(this@MyTripRepositoryImpl, boundId)
    }

    override suspend fun getJourneyElements(journeyElementId: String): List<Legs> =
        withContext(Dispatchers.IO) { GetAllLegsForTrip(this@MyTripRepositoryImpl, journeyElementId) }

    override suspend fun getUpcomingLegsForActiveTrips(
        boundId: String,
        datetime: String
    ): List<Legs> =
        withContext(Dispatchers.IO) {
            GetUpcomingLegsInBetweenTimeStamps(
                this@MyTripRepositoryImpl,
                boundId,
                datetime
            )

        }

    override suspend fun getPersonalizedTrips(): List<PersonalizedTrip> =
        withContext(Dispatchers.IO) { GetTripsFromDb(this@MyTripRepositoryImpl) }

    override fun registerLoyaltyTrip(loyaltyTripRequest: LoyaltyTripRequest): Flow<Resource<MessageModel>> =
        networkBoundResource {
            LoyaltyTrips(
                this@MyTripRepositoryImpl,
                loyaltyTripRequest
            )
        }

    override fun requestTripTicket(ticketRequest: TripTicketRequest): Flow<Resource<MessageModel>> =
        networkBoundResource {
            RefreshTripDataUsingTicketNumber(
                this@MyTripRepositoryImpl,
                ticketRequest
            )
        }
}
