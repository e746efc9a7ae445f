/*
 * Logs a dining menu analytics event, then opens the DINING_MENU route with the chosen leg wrapped
 * in a one-item list.
 */
package app.mytrip.interactor

import android.content.Context
import analytics.trackEvent
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

class DiningMenuLauncher(

    context: Context,

    private val tripDetail: MyTripDetailData,

    private val legIndex: Int,

    private val onOpen: (BackNavRoute, Any) -> Unit,

    private val boundData: BoundSpecificData


) : () -> Unit {

    override fun invoke() {

        trackEvent(
            "Itinerary",
            "Itinerary - Dining Menu",
            null,
            null
        )

        // legIndex counts only this bound's legs, so bound ids [1, 2, 2] with boundId 2 and
        // legIndex 1 pick the third leg. A null list or an out-of-range index opens nothing.
        val leg =
            tripDetail.tripsData.legsList
                ?.filter { it.boundId == boundData.boundId }
                ?.getOrNull(legIndex)

        val payload = listOfNotNull(leg)

        if (payload.isNotEmpty()) {

            onOpen(BackNavRoute.DINING_MENU, payload)

        }

    }

}
