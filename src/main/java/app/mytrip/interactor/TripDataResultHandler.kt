/*
 * Reacts to a trip refresh result by its status. A cancelled trip is removed with a toast and a
 * route back home. An active or successful one refreshes weather, detail, list and baggage data,
 * and any other status just hides the loader. When a home route callback is given, it replaces the
 * trip list update and is passed on to the cancel flow.
 */
package app.mytrip.interactor

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.util.TripStatus
import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripDataResultHandler(
    private val presenter: MyTripViewModel, private val onHomeRoute:
        ((HomeRoute, Any?) -> Unit)?,
    private val context: Context,
    private val stateHolder: State<MyTripState>
) : (TripsData) -> Unit {
    override fun invoke(result: TripsData) {
        when (result.status) {
            TripStatus.CANCELLED -> {
                presenter.hideLoader()
                Toast.makeText(
                    context, context.getString(R.string.trip_cancelled_success), Toast.LENGTH_SHORT
                ).show()
                // After cancelling, TripDeletedHomeAction navigates home if a route callback
                // exists and returns to the trip list.
                presenter.cancelTrip(
                    tripsData = result,
                    adtfState = false,
                    onTripCanceled = TripDeletedHomeAction(
                        presenter, onHomeRoute
                    )
                )
            }

            TripStatus.ACTIVE, TripStatus.SUCCESS -> {
                presenter.callWeatherApi()
                // The detail route is reloaded only when detail data is already on screen; launch
                // returns at once, so the steps below do not wait for it.
                if (stateHolder.value.data is MyTripDetailData) {
                    CoroutineScope(Dispatchers.Main).launch {
                        presenter.setMyTripRoute(
                            MyTripCheckInRoute.UPCOMING_TRIP_DETAIL,
                            presenter.myTripUseCase.getMyTripDetailData(result)
                        )
                    }
                }
                if (onHomeRoute != null) presenter.hideLoader() else
                    presenter.updateUiTripLists(
                        result,
                        HideLoaderAction(presenter)
                    )
                presenter.updateBaggageTrackerData()
            }
            else -> {
                presenter.hideLoader()
            }
        }
    }
}
