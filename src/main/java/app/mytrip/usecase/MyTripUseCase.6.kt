package app.mytrip.usecase

import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.dining.data.DiningMenuRepository
import app.mytrip.repository.MyTripRepository
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.core.helper.CheckInStatus
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.RegisterTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.Trips
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import javax.inject.Inject

class MyTripUseCase @Inject constructor(
    private val tripRepository: MyTripRepository,
    private val aiDataStore: PreferenceStore,
    private val airportRepository: AirIndiaRepository,
    private val apiClient: BoardingPassDataSource,
    private val diningMenuRepository: DiningMenuRepository
) : MyTripUseCaseProvider {
    override suspend fun getTripData(pnr: String): TripsData? { return tripRepository.getTripData(pnr) }
    override suspend fun getLegsOfTrip(pnr: String, lastName: String): List<Legs>? { return tripRepository.getLegsOfTrip(pnr, lastName) }
    /**
     * Full check-in is tested before partial, so a leg where everyone is checked in never reports
     * PartiallyCheckedIn.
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

    override suspend fun refreshTrips(referenceId: String?,lastName: String?, defaultErrorMessage: String, onSuccess: (Any) -> Unit, onError: (Any) -> Unit) {

        // A null referenceId or lastName yields a null request, which is passed on as is.
        val refreshTripRequest = referenceId?.let { RefreshTripRequest(it,defaultErrorMessage) }


        val tripTicketRequest = lastName?.let { TripTicketRequest(it,defaultErrorMessage) }

        refreshTripFlow(refreshTripRequest, tripTicketRequest).collect { result ->
            handleRefreshResult(result, referenceId, lastName, defaultErrorMessage, onSuccess, onError)
        }

    }

    override suspend fun getLegsByTripAndBound(pnr: String, lastName: String): LinkedHashMap<Any?, List<Legs?>?> {

        // LinkedHashMap keeps groups in the order their first leg arrived, and that order carries
        // into the result.
        val groupedItems = LinkedHashMap<String, List<Legs?>>()
        val groupedLegStatus = LinkedHashMap<String, Any?>()

        tripRepository.getLegsByTripAndBound(pnr, lastName)?.forEach { myTrip ->

            // Check if arrivalCityName is null or empty, and assign it the value of arrivalCode if so
            if (myTrip?.arrivalCityName.isNullOrEmpty()) {
                myTrip?.arrivalCityName = myTrip?.arrivalCode ?: ""
            }

            // Check if departureCityName is null or empty, and assign it the value of departureCode if so
            if (myTrip?.departureCityName.isNullOrEmpty()) {
                myTrip?.departureCityName = myTrip?.departureCode ?: ""
            }

            // Null reference or bound ids still produce a key, with the text "null" in their
            // place, so such legs group together rather than being dropped.
            val key = "${myTrip?.myTripReference}-${myTrip?.boundId}"
            if (groupedItems[key] == null) {
                groupedItems[key] = listOf(myTrip)
                if (groupedLegStatus[key] == null) {
                    // Status is fetched once per group, using the first leg seen for that key.
                    // Later legs in the same group reuse it.
                    groupedLegStatus[key] = tripRepository.getLegStatus(myTrip?.boundId.toString(), myTrip?.myTripReference.toString())
                }
            } else {
                groupedItems[key]?.let { myTripList ->
                    groupedItems[key] = myTripList + myTrip
                }
            }
        }

        val groupedLegAndStatus = LinkedHashMap<Any?, List<Legs?>?>()
        // The result is keyed by status value. Groups with equal status values share one entry,
        // and the later group replaces the earlier one.
        groupedItems.keys.forEach { key ->
            groupedLegAndStatus[groupedLegStatus[key]] = groupedItems[key]?.sortedWith(LegsDepartureComparator())
        }

        return groupedLegAndStatus
    }


    override suspend fun getDepartureDateOfBound(pnr: String, lastName: String):String {
        // The inner return exits the function with the first leg's date. No legs, or a null date,
        // gives an empty string.
        return tripRepository.getLegsOfTrip(pnr, lastName)?.let { legs ->
            return legs.firstOrNull()?.departureDate?:""
        } ?: ""
    }

    // A trip is domestic only when both airports resolve to an Indian country code
    override suspend fun isInternational(departureCode: String, arrivalCode: String): Boolean {
        return !((airportRepository.updateProfile(departureCode) == "IN" || airportRepository.updateProfile(departureCode) == "IN4") &&
                (airportRepository.updateProfile(arrivalCode) == "IN" || airportRepository.updateProfile(arrivalCode) == "IN4"))
    }

    suspend fun deRegisterTrip(pnr: String, startDate: String, endDate: String) {
        val fcmToken = aiDataStore.getFcmToken2()
        // Without a push token, deregistration is skipped and nothing is sent.
        if (fcmToken.isBlank()) return
        val appInstanceId = aiDataStore.getFcmToken2()

        // This reformats, for example, "yyyy-MM-dd HH:mm:ss" input into the compact
        // "yyyyMMddHHmmss" form.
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
        // Collecting drives the returned flow, and its values are ignored. A null flow sends
        // nothing.
        tripRepository.registerTrip(registerTripRequest)?.collect { }
    }


    suspend fun deleteTripDataFromDb(pnr: String, deleteBp: Boolean, checkEmptyTrip: Boolean) {
        tripRepository.deleteTripData(pnr, checkEmptyTrip) // Delete from tripDB

        // Boarding pass data is only touched when deleteBp is set.
        if (!deleteBp) return

        apiClient.getBoardingPassByPnr(pnr)
    }

    override suspend fun getFlightDetails(pnr: String) = tripRepository.getFlightDetails(pnr)
 
    suspend fun fetchAndInsertFlightMenuData(flightMenuRequest: FlightMenuRequest){
        // Errors are ignored. A null menu list inserts nothing, and each meal type is inserted
        // separately.
        diningMenuRepository.fetchFlightMenu(flightMenuRequest).collect { result ->
            when (result) {
               is Resource.Success -> {
                   result.data.let { menuList ->
                       // Insert FlightMenu for each menu item
                       menuList?.forEach { mealTypeMenu ->
                           diningMenuRepository.insertFlightMenu(flightMenuRequest, mealTypeMenu)
                       }
                   }
               }
               is Resource.Error -> {}
           }
        }
    }

}
