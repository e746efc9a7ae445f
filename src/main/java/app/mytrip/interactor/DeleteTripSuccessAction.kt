/*
 * Runs when a trip deletion completes: hides the loader, passes the HOME route and a deletion
 * marker to the optional callback, then shows the trip list with no data.
 */
package app.mytrip.interactor

import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

class DeleteTripSuccessAction(
    private val interactor: MyTripViewModel,
    private val onTripDeleted: ((HomeRoute, Any?) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        interactor.hideLoader()

        onTripDeleted?.invoke(HomeRoute.HOME, "TRIP DELETED")
        interactor.setMyTripRoute(MyTripCheckInRoute.MY_TRIPS, null)
    }
}
