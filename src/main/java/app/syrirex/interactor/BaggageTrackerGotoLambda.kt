/*
 * Opens the baggage tracking details for one flight bound of a PNR. The PNR and last name come
 * from the constructor, and the bound id comes from the value passed when it is called.
 */
package app.syrirex.interactor

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr

class BaggageTrackerGotoLambda(
    private val pnrData: BaggageTrackerUIData.PnrData, private val navController: NavController,

) : Function1<BaggageTrackerUIData.PnrData, Unit> {

    override fun invoke(prevValue: BaggageTrackerUIData.PnrData) {
        val selectedFlightBound = prevValue.boundData.bound.id
        val pnr = pnrData.pnrNumber
        val lastName = pnrData.lastName
        // If any of the three values is missing or empty, nothing happens. launchSingleTop keeps
        // repeated calls from stacking copies of the details screen.
        if (pnr != null && lastName != null && selectedFlightBound.isNotEmpty()) {
            navController.gotoBaggageTrackerTrackingDetailsPnr(
                pnr,
                lastName,
                isFromMyTrip = false,
                boundId = selectedFlightBound,
                navOptions = navOptions { launchSingleTop = true }
            )
        }
    }
}
