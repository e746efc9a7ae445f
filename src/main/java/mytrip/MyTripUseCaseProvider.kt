package mytrip

import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.core.helper.CheckInEnum
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.CheckInTable
import com.solvotia.airindia.ui.features.mytrip.core.models.PaxTable
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardCheckInStatus
import com.solvotia.airindia.ui.core.helper.CheckInStatus
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import kotlinx.coroutines.flow.Flow
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

// The trip use cases that the screens, the widget and the other features call.
interface MyTripUseCaseProvider {
    suspend fun getTripCardCheckInState(tripData:TripsData): MyTripCardCheckInStatus
    suspend fun resolveCheckInState(bound: Bounds, legsData: List<Legs>?, checkInTable: List<CheckInTable>?): CheckInEnum
    suspend fun getCurrentlyActiveOrUpcomingBoundForContextualHome():List<Bounds>
    suspend fun getTripData(pnr: String): TripsData?
    suspend fun getLegsOfTrip(pnr: String, lastName: String): List<Legs>?
    fun getCheckInStatus2(legsListWithTicketData:List<Legs>, legs: Legs): CheckInStatus
    fun getCheckInStatus(checkInTable: List<CheckInTable>, legs: Legs): CheckInStatus
    suspend fun refreshTrips(referenceId: String?,lastName: String?, defaultErrorMessage: String, onSuccess: (TripsData) -> Unit, onError: (String) -> Unit)
    suspend fun getLegsByTripAndBound(pnr: String, lastName: String): LinkedHashMap<Any?, List<Legs?>?>
    suspend fun getDepartureDateOfBound(pnr: String, lastName: String):String
    suspend fun isInternational(departureCode: String, arrivalCode: String): Boolean
    suspend fun getFlightDetails(pnr: String)
    suspend fun getLegs(boundId: String, tirpID: String): List<Legs>
    suspend fun getBoundLabel(originCode: String): String
    suspend fun getFlightStatus(value: String): String
    suspend fun getBoundDetails(tripId: String): Any?
    suspend fun getTripStatus(pnr: String): String?
    suspend fun getBounds(tripId: String): List<Bounds>
    suspend fun getMyTrips(fromUtc: String): List<Bounds>
    suspend fun getUpcomingTrips(pnr: String): List<Legs>?
    suspend fun getPastTrips(pnr: String): List<Legs>?
    suspend fun getUpcomingTripsByJourneyId(journeyID: String): List<Legs>?
    suspend fun getPastTripsByJourneyId(journeyID: String): List<Legs>?
    suspend fun getWeather(airportCode: String, date: String, time: String)
    suspend fun getBoundPairs(tripId: String): List<Pair<String, String>>
    suspend fun getPaxTable(pnr: String): PaxTable?
    suspend fun getMyTripDetailData(myTrip: TripsData): MyTripDetailData
    suspend fun isTripAlreadyAdded(pnr: String): Boolean
    fun getAirportCodes(legsList: List<Legs>): Set<String>
    suspend fun getMyTripCardDataFromTripData(myTrip: TripsData): MyTripCardData?
    fun isArrivalInFuture(arrivalDateUtc: String): Boolean
    suspend fun getUpComingLoyaltyTrips(authToken: String): ArrayList<Pair<String, String>>
    suspend fun getTrips(): List<TripsData>
    suspend fun getPnrLastNamePairs(): List<Pair<String, String>>
    fun observeTripDetails(pnr: String, lastName: String): Flow<Boolean>?
    suspend fun getAirportCodesOfBound(bound: String, pnr: String): Set<String>
    suspend fun deleteTripAndDeregisterNotifications(pnr: String)
    suspend fun isBoardingPassAvailable(legs: List<List<String>>): Boolean
    suspend fun getUpcomingActiveLeg(): Legs?
    suspend fun getUpcomingLegs(fromUtc: String, toUtc: String): List<Legs>?
    suspend fun getUpcomingPnrList(currentDateTime: String): List<Pair<String, String>>
    suspend fun getLoggedInUserPnrList(lastName: String): List<Pair<String, String>>
    suspend fun getPastTripsPnrAndLastName(): List<Pair<String, String>>
    fun refreshTrips(pnrLastNameList: List<Pair<String, String>>): Flow<com.solvotia.airindia.ui.core.data.remote.Resource<TripsData?>>
    suspend fun onTripCancelled(pnr: String)
    suspend fun retrieveTripDetails(pnr: String?, ticketNumber: String?, lastName: String, onResult: ((TripsData) -> Unit)?, onApiFailure: ((String) -> Unit)?)
    fun refreshTripFlow( refreshTripRequest: RefreshTripRequest?, tripTicketRequest: TripTicketRequest? ): Flow<Boolean>?
}
