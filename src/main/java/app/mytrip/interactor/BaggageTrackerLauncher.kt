/*
 * Turns a baggage tracker action into PNR data for the tracker. On CHECK_IN it gathers the trip
 * reference, the last name run through AIUtils.getDecryptedString and the bound's
 * baggageTrackerData, and hands them to onPnrData as one PnrData. Every other action does nothing.
 */
package app.mytrip.interactor

import app.ui.flight.BaggageTrackerAction
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.mytrip.core.models.BoundSpecificData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

class BaggageTrackerLauncher(

    private val boundData: BoundSpecificData?,

    private val tripDetail: MyTripDetailData,

    private val onPnrData: (BaggageTrackerUIData.PnrData) -> Unit


) : (BaggageTrackerAction) -> Unit {

    override fun invoke(action: BaggageTrackerAction) {

        when (action) {

            BaggageTrackerAction.CHECK_IN -> {

                val pnr = tripDetail.tripsData.myTripData?.reference
                val last = tripDetail.tripsData.myTripData?.lastName
                    ?.let(AIUtils::getDecryptedString)

                val type = boundData?.baggageTrackerData

                // All three values are required. If the trip data, the last name or the bound data
                // is null, no callback fires at all.
                if (pnr != null && last != null && type != null) {

                    val pnrData =
                        BaggageTrackerUIData.PnrData(pnr, last, type)

                    onPnrData(pnrData)

                }

            }

            else -> {}

        }

    }

}
