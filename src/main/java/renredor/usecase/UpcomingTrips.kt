/*
 * Builds one UpcomingTripsQuadruple from the bounds that loadTrips returns when given the current
 * date-time. For each bound, it fetches the legs, sorts them by departure date and converts them
 * to PnrTripItem objects. It fills four maps: items per bound, country code per arrival code, and
 * leg detail and status, both keyed by "reference-boundId". The result is emitted once, after all
 * bounds are handled, with empty maps when there are none.
 */
package renredor.usecase

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.StatusCode
import com.solvotia.airindia.ui.features.mytrip.core.models.toPnrTripItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun getUpcomingTrips(
    useCase: RenreDorUseCase,
    resourceFlow: FlowCollector<UpcomingTripsQuadruple>
) {
    val boundMap = mutableMapOf<Bounds?, List<PnrTripItem>?>()
    val hashMap2 = mutableMapOf<String?, String?>()
    val hashMap21 = mutableMapOf<String?, Legs?>()
    val hashMap22 = mutableMapOf<String?, StatusCode?>()
    val dateTime = DateUtils.getCurrentDateTime("yyyyMMddHHmmss", true)
    val pastTrips = useCase.myTripUseCaseProviderV2.get().loadTrips(dateTime)
    pastTrips?.forEach { bounds ->
        val pnrId = bounds?.boundId.toString()
        val pnrRef = bounds?.myTripReference.toString()

        useCase.myTripUseCaseProviderV2.get().fetchLegs(
            pnrId = pnrId, pnrRef = pnrRef
        )?.sortedWith(DepartureDateComparator())?.let { sortedLegs ->
            val pnrTripItemList = mutableListOf<PnrTripItem>()
            // The maps are refreshed once for every leg of the bound
            sortedLegs.forEach { legs ->
                val pnrTripItem = legs?.toPnrTripItem()
                if (pnrTripItem != null) {
                    pnrTripItemList.add(pnrTripItem)
                }
                // boundMap holds the same growing list, so after the loop it has every converted
                // leg; a bound whose fetchLegs gives null or an empty list gets no entry in any
                // map.
                boundMap[bounds] = pnrTripItemList
                val code = bounds?.arrivalCode?.let { arrivalCode ->
                    useCase.appUseCaseProvider.getCountryCode(arrivalCode)
                }
                hashMap2[bounds?.arrivalCode] = code

                val reference =
                    "${bounds?.myTripReference}-${bounds?.boundId}"

                hashMap21[reference] =
                    useCase.myTripUseCaseProviderV2.get().fetchLegsDetail(pnrId, pnrRef)

                hashMap22[reference] = useCase.myTripUseCaseProviderV2.get().fetchStatus(pnrId, pnrRef)
            }
        }
    }
    // The constructor order puts the status map before the leg-detail map.
    resourceFlow.emit(UpcomingTripsQuadruple(boundMap, hashMap2, hashMap22, hashMap21))
}
