/*
 * Completion callback that reacts to what the screen shows when it is invoked. If trip details are
 * on screen, it reloads the details for the captured trip and routes to the upcoming-trip detail
 * with them. Otherwise it just hides the loader. tripState is read on each call, not when the
 * handler is built.
 */
package app.mytrip.interactor

import androidx.compose.runtime.State
import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripDetailCheckHandler(
    private val interactor: MyTripViewModel,
    private val tripState: State<MyTripState>,
    private val tripData: TripsData,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val currentData = tripState.value.data


        if (currentData is MyTripDetailData) {
            // The loader is hidden only after the details arrive and the route is set, so it stays
            // up for the whole reload.
            CoroutineScope(Dispatchers.Main).launch {
                val detailData = interactor.myTripUseCase.getMyTripDetailData(
                    tripData,
                )

                interactor.setMyTripRoute(
                    MyTripCheckInRoute.UPCOMING_TRIP_DETAIL,
                    detailData,
                )

                interactor.hideLoader()
            }
        } else {
            interactor.hideLoader()
        }
    }
}
