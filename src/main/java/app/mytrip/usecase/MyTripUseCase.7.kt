package app.mytrip.usecase

import app.airindia.repository.AirIndiaRepository
import app.dining.data.DiningMenuRepository
import boardingpass.data.BoardingPassDataSource
import app.datastore.PreferenceStore
import app.mytrip.domain.MyTripUseCaseProvider
import app.mytrip.repository.MyTripRepository
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.loyalty.domain.LoyaltyUseCaseProvider
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.LegDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.LoyaltyTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.ShareTripDetails
import com.solvotia.airindia.ui.features.mytrip.core.models.WeatherData
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripData
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.Flow

class MyTripUseCase internal constructor(
    private val tripRepository: MyTripRepository,
    private val aiDataStore: PreferenceStore,
    private val airportRepository: AirIndiaRepository,
    private val apiClient: BoardingPassDataSource,
    private val diningMenuRepository: DiningMenuRepository,
    private val baggageDetailsUseCase: BaggageTrackerPNRBaggageDetailsUseCase,
    private val baggageDeleteUseCase: BaggageTrackerDeleteDataUseCase,
    private val loyaltyUseCaseProvider: mf.a_2<LoyaltyUseCaseProvider>,
) : MyTripUseCaseProvider {

    /**
     * Keeps only the bounds for which the leg-based bound filter, applied to
     * the stored legs of that bound, still returns a result.
     */

    suspend fun filterActiveBounds(bounds: List<Bounds>): List<Bounds> {
        // The input order of bounds is kept; bounds with no surviving result are skipped, not
        // marked.
        val filteredBounds = mutableListOf<Bounds>()
        
        for (bound in bounds) {
            val boundId = bound.boundId
            // Legs may be null when none are stored; the null is passed through as is rather than
            // replaced with an empty list.
            val legs = tripRepository.getLegsByBound(boundId, bound.myTripReference)?.toMutableList()
            // Each bound is filtered on its own with only its own legs, so one bound's legs never
            // decide another bound's fate; a null result counts as empty and drops the bound.
            val filteredForBound = filterActiveBounds(listOf(bound), legs).orEmpty()
            
            if (filteredForBound.isNotEmpty()) {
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
     * Blank menu codes are skipped, and codes are processed one at a time in list order.
     */
    suspend fun collectMenuDetails(list: ArrayList<String>) {
        list.forEach { menu ->
            if (menu.isNotBlank()) {
                val request = MenuDetailRequest(menu)
                val menuDetails = diningMenuRepository.getMenuDetailCount(request.menuCode)
                // Menu details are only fetched when none are stored for the menu code yet
                if (menuDetails == 0) {
                    val result = diningMenuRepository.fetchMenuDetails(request)
                    // Kotlin flows are cold, so the fetch only runs when the flow is collected;
                    // the emitted values themselves are discarded here.
                    result.collect {

                    }
                }
            }
        }
    }


    override suspend fun getBoundDetails(tripId: String): Any? {
        return tripRepository.getBoundDetails(tripId)
    }

    override suspend fun getTripStatus(pnr: String) =
        tripRepository.getTripStatus(pnr)

    suspend fun getNewTripsFromLoyaltyPnr(
        pnr: String,
        lastName: String
    ): ArrayList<LoyaltyTripData>? {
        var newTrips: ArrayList<LoyaltyTripData>? = null
        // Saved trips are read once before collecting, and membership uses equality, so a fetched
        // trip is dropped only if an equal one is already saved.
        val savedTrips = tripRepository.getSavedLoyaltyTrips().orEmpty()

        val trips: Flow<ArrayList<LoyaltyTripData>?>? =
            tripRepository.getLoyaltyTrips(
                LoyaltyTripRequest(
                    pnr,
                    lastName,
                )
            )
        // Each emission replaces newTrips, so only the last emitted list counts; the result stays
        // null if the flow is null, never emits, or last emits null.
        trips?.collect { loyaltyTrips ->
            newTrips = loyaltyTrips?.filterTo(arrayListOf()) { it !in savedTrips }
        }
        return newTrips
    }

    override suspend fun getBounds(tripId: String): List<Bounds> {
        return tripRepository.getBounds(tripId)
    }

    override suspend fun getWeather(airportCode: String, date: String, time: String) =
        tripRepository.getWeather(airportCode, date, time)

    override suspend fun getBoundPairs(tripId: String): List<Pair<String, String>> =
        tripRepository.getBoundPairs(tripId)

    suspend fun getShareData(
        tripData: MyTripDetailData,
        boundId: String,
        context: Context
    ) {
        // An empty bound id ends the call without sharing anything and without a toast.
        if (boundId.isEmpty()) return

        val legs = tripData.tripsData.legsList

        // Only legs whose boundId matches are shared; if legsList is null or none match, nothing
        // is shared and no toast is shown.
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
                    airportRepository.getAirportName(legs.departureCode),
                    airportRepository.getAirportName(legs.arrivalCode),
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

            val prefix = "Current information about my trip\n"

            val extractedLegs = shareTripDetails.legs

            // Each leg becomes one line built from its toString, joined after the fixed prefix.
            val extractedLegsStr = extractedLegs?.joinToString("\n") { legDetails ->
                legDetails.toString()
            }

            val result = prefix + extractedLegsStr
            if (result.isNotEmpty()) {
                airportRepository.shareText(
                    context,
                    result
                )
            } else Toast.makeText(context, context.getString(2131886828), Toast.LENGTH_SHORT).show()

        }
    }

}
