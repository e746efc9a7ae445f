package app.flightstatus

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gathers trips from now to two days ahead and builds four maps keyed by bound, emitted together
 * once.
 */
class UpcomingTripsSuspend(
    private val useCase: FlightStatusUseCaseImpl,
) {

    suspend operator fun invoke(collector: FlowCollector<UpcomingTripsQuadruple>) {
        // End of the range: two days after the current time, in the same format as the start.
        val getFutureDate = DateUtils.subtractOrAddDaysFromDate(
            DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true),
            2, "yyyyMMddHHmmss"
        )
        val upcomingTripsItems: HashMap<Bounds?, List<Legs?>?> =
            useCase.myTripUseCaseProvider.get().getTripStatuses(
                DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true),
                getFutureDate
            )
        // Insertion order follows the key order of the returned HashMap, not departure time.
        val airportCodesArrivalMap = linkedMapOf<String?, String?>()
        val arrivalCodes = linkedMapOf<String?, Any?>()
        val legsMap = linkedMapOf<String?, Any?>()

        val upcomingTripsItemsMap = linkedMapOf<Bounds?, ArrayList<PnrTripItem?>?>()
        upcomingTripsItems.keys.forEach { key ->
            val itemList = upcomingTripsItems[key]
            upcomingTripsItemsMap[key] = itemList?.map { it?.toPnrTripItem() } as ArrayList<PnrTripItem?>?
            airportCodesArrivalMap[key?.arrivalCode] = key?.arrivalCode?.let { useCase.appUseCaseProvider.getCountryCode(it) }
            // Keyed as "<myTripReference>-<boundId>", so a null bound gives "null-null".
            arrivalCodes["${key?.myTripReference}-${key?.boundId}"] =
                useCase.myTripUseCaseProvider.get().getBoundLegs(key?.boundId.toString(), key?.myTripReference.toString())
            legsMap["${key?.myTripReference}-${key?.boundId}"] = useCase.myTripUseCaseProvider.get().getBoundDetails(key?.boundId.toString(), key?.myTripReference.toString())
        }
        collector.emit(
            UpcomingTripsQuadruple(
                item1 = upcomingTripsItemsMap,
                item2 = airportCodesArrivalMap,
                item3 = legsMap,
                item4 = arrivalCodes
            )
        )
    }
}
