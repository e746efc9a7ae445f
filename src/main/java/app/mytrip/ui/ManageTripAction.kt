/*
 * Forwards the bound card's PNR and last name, either of which may be null, to the manage-trip
 * callback on each invocation.
 */
package app.mytrip.ui

import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData

class ManageTripAction(
    private val onManage: (String?, String?) -> Unit,
    private val tripCard: MyTripCardData
) : () -> Unit {
    override fun invoke() {
        onManage(tripCard.pnr, tripCard.lastName)
    }
}
