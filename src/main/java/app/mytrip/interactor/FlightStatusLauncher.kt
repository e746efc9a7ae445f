/*
 * Logs a flight status analytics event, then opens the FLIGHT_STATUS route with the chosen leg as
 * a single-element list.
 */
package app.mytrip.interactor

import android.content.Context
import analytics.trackEvent
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

class FlightStatusLauncher(

    context: Context,

    private val tripDetail: MyTripDetailData,

    private val legIndex: Int,

    private val onOpen: (BackNavRoute, Any) -> Unit,

    private val boundData: BoundSpecificData

) : () -> Unit {

    override fun invoke() {

        trackEvent(
            "Itinerary",
            "Itinerary - Flight Status",
            null,
            null
        )

        // The index applies after filtering: legs [A(1), B(2), C(2)] with boundId 2 and legIndex 0
        // pick B. A null legsList or a missing index sends no navigation.
        val leg =
            tripDetail.tripsData.legsList
                ?.filter { it.boundId == boundData.boundId }
                ?.getOrNull(legIndex)

        val payload = listOfNotNull(leg)

        if (payload.isNotEmpty()) {

            onOpen(BackNavRoute.FLIGHT_STATUS, payload)

        }

    }

}
