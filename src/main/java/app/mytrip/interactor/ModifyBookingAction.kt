/*
 * Logs a modify booking link click, then asks the caller to open the manage web view with the
 * booking's PNR, its last name and a tag.
 */
package app.mytrip.interactor

import android.content.Context
import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

/**
 * Action for the modify booking button
 */
class ModifyBookingAction(
    private val context: Context,
    private val onModifyBooking: (MyTripDestination, Any?) -> Unit,
    private val tripData: MyTripDetailData,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackLinkClick(
            "Itinerary",
            "Itinerary - Modify Booking",
            null,
            null
        )

        // A missing PNR or last name becomes an empty string before being passed on.
        val  pnr = tripData.tripsData.pnr.orEmpty()
        val  lastName = tripData.tripsData.myTripData?.lastName.orEmpty()
        // The last name goes through AIUtils.getDecryptedString before being sent.
        onModifyBooking(
            MyTripDestination.MANAGE_WEB_VIEW, Triple(
                pnr, AIUtils.getDecryptedString(lastName), tag
            ))
    }
}
