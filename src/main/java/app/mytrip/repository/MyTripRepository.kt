package app.mytrip.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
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
import kotlinx.coroutines.flow.Flow
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripData
import com.solvotia.airindia.ui.core.models.DeviceRegistrationDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripResponse
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizationTripResponse
import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizedTripData

// Trip data: the database, the trip services and the personalisation service.
interface MyTripRepository {
    suspend fun deleteAllPastTrips()
    suspend fun getPastTripsPnrAndLastName(): List<Pair<String, String>>
    fun registerTrip(registerTripRequest: RegisterTripRequest): Flow<Resource<DeviceRegistrationDetails>>
    fun fetchJourney( pnr: String, lastName: String ): Flow<Resource<JourneyResponseData>>
    suspend fun fetchBounds(tripId: String): Int
    suspend fun deleteTrip(id: String)
    suspend fun getAllTrips(): List<MyTrips>
    suspend fun syncTrips(): List<MyTrips>
    suspend fun getTripDataFromDb(tripId: String): TripsData?
    suspend fun getUpcomingTripsPnrAndLastName(pnr: String): List<Pair<String, String>>
    suspend fun updateTripDetails(tripId: String): List<Legs>?
    suspend fun fetchBounds( tripId: String, bookingRefId: String ): Bounds
    suspend fun getUpComingLegsForFutureDate( tripId: String, bookingRefId: String ): List<Legs>
    suspend fun getUpcomingBoundsBasedOnArrivalDate(boundId: String): List<Bounds>
    suspend fun getAllLegsForBound( bookingRefId: String, boundId: String ): List<Legs>
    suspend fun getLastName(tripId: String): String?
    suspend fun getPaxByJourneyElementId(journeyElementId: String): PaxTable?
    suspend fun getTripByPnr(tripId: String): List<Legs>?
    suspend fun getLegsWithBoardingPassIds(date: String, upcoming: Boolean): List<Legs>
    suspend fun getWeatherData( airportCode: String, date: String, hour: String ): WeatherData?
    fun getPersonalizedTrip(tripId: String?): Flow<PersonalizedTripData?>
    suspend fun getCustomCardDataNewFromDb(): List<MyTrips>
    fun refreshPersonalizedTrips(tripId: String)
    suspend fun saveTripsData(tripData: TripsData)
    suspend fun clearAllTrips()
    suspend fun saveTrips(trips: List<MyTrips>)
    suspend fun updateTripFlag(tripId: String, myTrips: Boolean)
    suspend fun updateMyTripsCustomizationToDB( journeyElementId: String, customCard: CustomTripDataNew? )
    suspend fun removeTrip(tripId: String)
    fun fetchMyTrips(): Flow<Resource<PersonalizationTripResponse>>
    suspend fun clearCustomTrips(tripId: String)
    suspend fun updateCustomTripData(tripId: String, customCard: CustomTripDataNew)
    suspend fun getPersonalizedTripDetails( journeyElementId: String, bookingRefId: String ): Bounds
    suspend fun updateCustomTripDataFromMyTripDb(tripId: String?)
    suspend fun getRefreshTripData(request: RefreshTripRequest): Flow<Resource<RefreshTripData>>
    suspend fun getTripCustomization(boundId: String): Bounds
    suspend fun getJourneyElements(journeyElementId: String): List<Legs>
    suspend fun getUpcomingLegsForActiveTrips( boundId: String, datetime: String ): List<Legs>
    suspend fun getPersonalizedTrips(): List<PersonalizedTripData>

    suspend fun insertPersonalizedTripDataToDb(personalisedTrips: List<PersonalizedTripData>)
    fun registerLoyaltyTrip(loyaltyTripRequest: LoyaltyTripRequest): Flow<Resource<LoyaltyTripResponse>>
    fun requestTripTicket(ticketRequest: TripTicketRequest): Flow<Resource<RefreshTripData>>

    // The members that MyTripUseCase calls.
    suspend fun fetchMyTrips(pnr: String): MyTrips?
    suspend fun saveFCMTripData(trip: MyTrips)
    suspend fun getBoundsFrom(fromUtc: String): List<Bounds>
    suspend fun getBoundsBetween(fromUtc: String, toUtc: String): List<Bounds>
    suspend fun getTripData(pnr: String): TripsData?
    suspend fun getLegsOfTrip(pnr: String, lastName: String): List<Legs>?
    suspend fun getLegsByTripAndBound(pnr: String, lastName: String): List<Legs?>?
    suspend fun getLegStatus(boundId: String, tripReference: String): String?
    suspend fun deleteTripData(pnr: String, checkEmptyTrip: Boolean)
    suspend fun getFlightDetails(pnr: String)
    suspend fun getLegsByBound(boundId: String, tripReference: String): List<Legs>?
    suspend fun getLegs(boundId: String, tripReference: String): List<Legs>
    suspend fun getLegsBetween(fromUtc: String, toUtc: String): List<Legs>
    suspend fun getBoundLabel(originCode: String): String
    suspend fun getFlightStatus(flightNumber: String): String
    suspend fun getBoundDetails(tripId: String): Bounds?
    suspend fun getTripStatus(pnr: String): String?
    suspend fun getSavedLoyaltyTrips(): List<LoyaltyTripData>?
    fun getLoyaltyTrips(request: LoyaltyTripRequest): Flow<ArrayList<LoyaltyTripData>?>?
    suspend fun getBounds(tripId: String): List<Bounds>
    suspend fun getWeather(airportCode: String, date: String, time: String)
    suspend fun getBoundPairs(tripId: String): List<Pair<String, String>>
    suspend fun getPaxTable(pnr: String): PaxTable?
    suspend fun isTripAdded(pnr: String): MyTrips?
    suspend fun getTrips(): List<TripsData>
    suspend fun getPnrLastNamePairs(): List<Pair<String, String>>
    suspend fun getLegsByPnr(pnr: String): List<Legs>?
}
