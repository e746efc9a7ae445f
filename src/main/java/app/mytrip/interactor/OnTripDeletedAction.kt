/*
 * Does the same as DeleteTripSuccessAction but leaves the loader alone: it notifies the optional
 * callback with HOME and a marker, then shows the trip list.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

class OnTripDeletedAction(
    private val interactor: MyTripViewModel,
    private val onTripDeleted: ((HomeRoute, Any?) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onTripDeleted?.invoke(HomeRoute.HOME, "TRIP DELETED")
        interactor.setMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null)
    }
}
