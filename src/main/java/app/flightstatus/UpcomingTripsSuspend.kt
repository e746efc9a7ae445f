package app.flightstatus

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gathers the stored trips' bounds from now to two days ahead (not yet arrived, leaving within two
 * days) and builds four maps keyed by bound, emitted together once.
 */
class UpcomingTripsSuspend(
    private val useCase: FlightStatusUseCaseImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<UpcomingTripsQuadruple>) {
        val myTrips = useCase.myTripUseCaseProvider.get()
        val boundsLegs = hashMapOf<Bounds, List<PnrTripItem>>()
        val images = hashMapOf<String, String>()
        val airportCodesOfBound = hashMapOf<String, Set<String>>()
        val boundDepartureDate = hashMapOf<String, String>()
        // End of the range: two days after the current time, in the bounds' UTC form.
        val getFutureDate = DateUtils.subtractOrAddDaysFromDate(
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true),
            2, "yyyyMMddHHmmss"
        )
        myTrips.getTrips().forEach { trip ->
            // Only bounds that have not yet arrived and leave within the range are offered.
            trip.boundsList.orEmpty().filter {
                myTrips.isArrivalInFuture(it.arrivalDateUtc) && (it.updatedDepartureDateUtc ?: it.departureDateUtc) <= getFutureDate
            }.forEach { bound ->
                val legs: List<Legs> = trip.legsList.orEmpty().filter { it.boundId == bound.boundId }
                boundsLegs[bound] = legs.map { it.toPnrTripItem() }
                // Keyed as "<myTripReference>-<boundId>".
                val key = "${bound.myTripReference}-${bound.boundId}"
                airportCodesOfBound[key] = myTrips.getAirportCodes(legs)
                boundDepartureDate[key] = bound.updatedLocalDepartureDate ?: bound.localDepartureDate
                useCase.appUseCaseProvider.getLandScapeImageFromAirportCode(bound.arrivalCode)?.let { images[bound.arrivalCode] = it }
            }
        }
        collector.emit(
            UpcomingTripsQuadruple(
                boundsLegsList = boundsLegs,
                images = images,
                airportCodesOfBound = airportCodesOfBound,
                boundDepartureDate = boundDepartureDate
            )
        )
    }
}
