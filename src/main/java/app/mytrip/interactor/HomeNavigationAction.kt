/*
 * Acts as a no-argument function that sends navigation to the first non-null callback among home,
 * AEye result and my-trips, each with its fixed route and null data. It then shows the base UI
 * again.
 */
package app.mytrip.interactor

import app.syrirex.interactor.AEyeExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute

class HomeNavigationAction(
    val homeRouteCallback: ((HomeRoute, Any?) -> Unit)?,
    val aeyeResultCallback: ((AEyeExternalRoute, Any?) -> Unit)?,
    val myTripsCallback: ((MyTripCheckInRoute, Any?) -> Unit)?,
    val baseUIVisibilityCallback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The when serves only as the receiver of with, so baseUIVisibilityCallback(true) runs
        // after any branch, even when all three callbacks are null.
        with(
            when {
                homeRouteCallback != null -> homeRouteCallback(
                    HomeRoute.HOME,
                    null
                )

                aeyeResultCallback != null -> aeyeResultCallback(
                    AEyeExternalRoute.AYE_RESULT,
                    null
                )

                myTripsCallback != null -> myTripsCallback(MyTripCheckInRoute.MY_TRIPS, null)
                else -> {
                }
            }
        ) {
            baseUIVisibilityCallback(true)
        }
    }
}
