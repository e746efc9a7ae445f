/*
 * Sends the home route with a trip deleted marker when a callback exists, then resets to the trip
 * list, leaving the loader as it is.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

class TripDeletedNavigateAction(
    private val presenter: MyTripViewModel,
    private val onNavigate: ((HomeRoute, Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onNavigate?.invoke(HomeRoute.HOME, "TRIP DELETED")
        presenter.setMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null)
    }
}
