/*
 * Click handler for viewing one trip: it logs a link-click analytics event, then hands the card's
 * trip data, which may be null, to onViewTrip.
 */
package app.mytrip.ui

import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import analytics.AnalyticsCategory

class ViewTripAction(
    context: Context,
    private val onViewTrip: (TripsData?) -> Unit,
    private val tripCard: MyTripCardData
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        // Logged before onViewTrip runs, with fixed labels and both trailing arguments null, so
        // every card sends the same event.
        AnalyticsTracker.trackLinkClick(
            "My Trip - Active",
            "Active Trip - View Trip",
            null,
            null
        )
        val tripsData = tripCard.tripsData
        onViewTrip(tripsData)
    }
}
