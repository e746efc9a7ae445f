/*
 * Wraps a flight-click callback so each request first records a followed-flight link-click
 * analytics event, then passes the same request on unchanged.
 */
package flightstatus.screen

import analytics.AnalyticsCategory
import analytics.AnalyticsTracker
import android.content.Context
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest

class FollowFlightRequestHandler(context: Context, private val onFlightClick: (FlightStatusRequest) -> Unit) : Function1<FlightStatusRequest, Unit> {
    override fun invoke(request: FlightStatusRequest) {
        val category = AnalyticsCategory.OTHER

        // The event is logged before forwarding, so it is recorded even if the callback then
        // fails.
        AnalyticsTracker.trackLinkClick("Followed Flight", "Followed Flight-Travel Route", null, null)
        onFlightClick.invoke(request)
    }
}
