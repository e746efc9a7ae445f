package app.mytrip.usecase

import app.airline.repository.AirlineServiceRepository
import app.dining.data.DiningMenuRepository
import app.datastore.PreferenceStore
import app.mytrip.repository.MyTripRepository
import boardingpass.data.BoardingPassDataSource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.Logger
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripTicketRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import javax.inject.Provider as a_2

class MyTripUseCase(
    val tripRepository: MyTripRepository,
    val dataStore: PreferenceStore,
    val airportRepository: AirlineServiceRepository,
    val apiClient: BoardingPassDataSource,
    val diningMenuRepository: DiningMenuRepository,
    val loyaltyUseCaseProvider: a_2<LoyaltyUseCaseProvider>,
) : MyTripUseCaseProvider {

    override suspend fun getUpComingLoyaltyTrips(authToken: String): ArrayList<Pair<String, String>> {
        val upComingTrips = ArrayList<Pair<String, String>>()

        // The login check sits outside the try, so its exceptions reach the caller. A logged-out
        // user gets an empty list.
        val isLoggedIn = loyaltyUseCaseProvider.get().isUserLoggedIn()
        if (!isLoggedIn) return upComingTrips

        try {
            val memberId = dataStore.getMembershipId2()
            if (memberId != null && authToken != null) {
                val loyaltyTrips = getNewTripsFromLoyaltyPnr(memberId, authToken)
                if (!loyaltyTrips.isNullOrEmpty()) {
                    for (loyaltyTrip in loyaltyTrips) {
                        // Trips without both a PNR and a last name are skipped, because the pair
                        // needs both.
                        if (loyaltyTrip?.pnr != null && loyaltyTrip.lastName != null) {
                            upComingTrips.add(Pair(loyaltyTrip.pnr, loyaltyTrip.lastName))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // A failure part-way through is only logged, and any pairs collected before it are
            // still returned.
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
        flow<Boolean> {
        }

    // Get the Airport code of bound
    override suspend fun getAirportCodesOfBound(bound: String, pnr: String): Set<String> {
        val legs = tripRepository.getLegsOfTrip(bound, pnr)
        // sortedBy places legs with a null departure date first.
        val sortedLegs = legs?.sortedBy { it?.departureDateUTC } // Sort by departure date

        val boundArray = mutableListOf<String>()
        sortedLegs?.forEach { leg ->
            leg?.departureCode?.let { boundArray.add(it) }
            leg?.arrivalCode?.let { boundArray.add(it) }
        }
        // toSet keeps first-insertion order, so the first departure code stays first and a
        // connecting airport appears once.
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
        val legs = tripRepository.getLegsByPnr(pnr)

        // Without legs there are no dates to de-register with, but the trip data is still deleted.
        if (!legs.isNullOrEmpty()) {
            // This relies on the repository's ordering of legs, because no sorting happens here.
            val startDate = legs.first()?.departureDateUTC.orEmpty()
            val endDate = legs.last()?.arrivalDateUTC.orEmpty()

            // stop notifications for this trip
            deRegisterTrip(pnr, startDate, endDate)
        }
        deleteTripDataFromDb(pnr, true, true)
    }

    // Returns true as soon as one group of legs has a boarding pass.
    override suspend fun isBoardingPassAvailable(legs: List<List<String>>): Boolean {
        // Each group is queried in order, and groups after the first one with a boarding pass are
        // never queried.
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

        // The window runs from now up to exactly seven days later in the same yyyyMMddHHmmss
        // format.
        val legs = tripRepository.getLegs(currentDateTime, sevenDaysFromNow)
        return legs?.first()
    }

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
     * @return A [Flow] emitting batches of [NewTrips].
     *
     */
    override fun observeTripsByPnrLastName(
        pnrLastNameList: List<Pair<String, String>>,
    ): Flow<List<NewTrips>> = channelFlow {

        // Deduplication keys on PNR alone, so for a repeated PNR only the first pair's last name
        // is used for the lookup.
        val uniqueList = pnrLastNameList
            .distinctBy { it.first }

        // The empty check uses the raw input, so an empty list emits one empty batch, while the
        // later early returns end the flow with no emission.
        if (pnrLastNameList.isEmpty()) {
            send(emptyList())
            return@channelFlow
        }

        // Fetch trips for the input PNR-lastName pairs.
        val trips: List<TripsData?> =
            airportRepository.getTripsByPnrLastNameList(uniqueList).ifEmpty { return@channelFlow }

        val newTrips = getAndFilterTrips(trips)

        // If there are no new trips, skip further processing.
        if (newTrips.isEmpty()) return@channelFlow

        // Replace all trips in the local DB after de-registering their notifications.
        for (trip in trips) {
            trip ?: continue
            val pnr = trip.pnr

            val startDate = trip.bounds?.get(0)?.departureDateUTC.orEmpty()
            val endDate = trip.bounds?.lastOrNull()?.arrivalDateUTC.orEmpty()

            deRegisterTrip(pnr.orEmpty(), startDate, endDate)

            // Deleting before saving makes the fetched copy replace any stored data for the same
            // PNR.
            deleteTripDataFromDb(pnr.orEmpty(), false, false)

            saveTripDataToDb(trip)
        }
        // Only pairs whose two lists are both non-empty are emitted. The database has already been
        // updated for all trips.
        send(
            newTrips.filter { newTrip ->
                // Reject trips where one or both lists are null or empty
                val boundsMissingOrEmpty =
                    newTrip.first.isNullOrEmpty() || newTrip.second.isNullOrEmpty()

                !(boundsMissingOrEmpty)
            }
        )

    }

}
