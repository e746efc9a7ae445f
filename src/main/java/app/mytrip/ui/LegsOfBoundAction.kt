/*
 * Click handler bound to one trip card that hands the card's legs for its bound to onLegsResult.
 */
package app.mytrip.ui

import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class LegsOfBoundAction(
    private val onLegsResult: (List<Legs>?) -> Unit,
    private val tripCard: MyTripCardData
) : () -> Unit {
    override fun invoke() {
        val tripsData = tripCard.tripsData
        val legsList = tripsData?.legsList
        onLegsResult(
            if (tripsData != null && legsList != null) {
                // A leg passes only if its boundId matches the card and its journeyElementIds is
                // non-null; null trip data or legs gives null, not an empty list.
                legsList.filter { leg ->
                    leg.boundId == tripCard.boundId && leg.journeyElementIds != null
                }
            } else {
                null
            }
        )
    }
}
