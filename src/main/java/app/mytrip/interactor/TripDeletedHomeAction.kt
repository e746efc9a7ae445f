package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

/**
 * Navigates home after a trip was deleted and returns to the trip list
 */
class TripDeletedHomeAction(
    private val presenter: MyTripViewModel,
    private val onNavigate: ((HomeRoute, Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Navigation is skipped when onNavigate is null, but the loader still hides and the route
        // resets.
        onNavigate?.invoke(HomeRoute.HOME, "TRIP DELETED")
        presenter.hideLoader()
        presenter.setMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null)
    }
}
