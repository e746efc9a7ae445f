/*
 * Fires the AYE_RESULT callback and then the MY_TRIPS callback, both with a null payload, and
 * skips whichever callback is null.
 */
package app.mytrip.interactor

import app.syrirex.interactor.AEyeExternalRoute

class NavigateAfterResultAction(

    private val onResult: ((AEyeExternalRoute, Any?) -> Unit)?,

    private val onMyTrips: ((MyTripCheckInRoute, Any?) -> Unit)?


) : () -> Unit {

    override fun invoke() {

        onResult?.invoke(AEyeExternalRoute.AYE_RESULT, null)
        onMyTrips?.invoke(MyTripCheckInRoute.MY_TRIPS, null)

    }

}
