/*
 * Bound to one trip card, invoking it sends the flight-status route plus that card's legs to the
 * supplied callback.
 */
package app.mytrip.ui

import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class FlightStatusAction(
    private val onFlightStatus: (BackNavRoute, Any?) -> Unit,
    private val tripCard: MyTripCardData
) : () -> Unit {
    override fun invoke() {
        val route = BackNavRoute.FLIGHT_STATUS
        val tripsData = tripCard.tripsData
        val legsList = tripsData?.legsList
        val payload = if (tripsData != null && legsList != null) {
            // Keeps only legs whose boundId equals the card's, so no match yields an empty list;
            // absent trip data or legs yields null instead.
            legsList.filter { leg -> leg.boundId == tripCard.boundId }
        } else {
            null
        }
        onFlightStatus(route, payload)
    }
}
