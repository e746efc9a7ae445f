/*
 * Passes the bound card's PNR and last name, either possibly null, to the retrieve-booking
 * callback whenever invoked.
 */
package app.mytrip.ui

import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class RetrieveBookingAction(
    private val onRetrieve: (String?, String?) -> Unit,
    private val tripCard: MyTripCardData
) : () -> Unit {
    override fun invoke() {
        onRetrieve(tripCard.pnr, tripCard.lastName)
    }
}
