/*
 * Sorts a refreshed trip by its status. For an active or successful trip, it refreshes the weather
 * and reloads the details in a main-thread coroutine, but only while details are on screen. It
 * also updates the trip lists unless a deletion callback exists, and then refreshes baggage
 * tracking. For a cancelled trip, it shows a retry toast and cancels the trip as an upcoming one,
 * and DeleteTripSuccessAction finishes the job.
 */
package app.mytrip.interactor

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.mytrip.viewmodel.MyTripViewModel
import app.util.TripStatus
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An active or found trip refreshes the trip data, a cancelled one is removed, and any other value or a null status
 * shows a generic error.
 */
class TripDetailStatusHandler(
    private val interactor: MyTripViewModel,
    private val onTripDeleted: ((HomeRoute, Any?) -> Unit)?,
    private val context: Context,
    private val tripState: State<MyTripState>,
) : (TripsData) -> Unit {

    override fun invoke(tripData: TripsData) {

        when (tripData.status) {
            TripStatus.ACTIVE, TripStatus.SUCCESS -> {
                interactor.callWeatherApi()
                val currentData = tripState.value.data

                if (currentData is MyTripDetailData) {
                    // launch returns at once, so the list update and baggage refresh below run
                    // before the detail route is set; this coroutine never hides the loader.
                    CoroutineScope(Dispatchers.Main).launch {
                        val detailData = interactor.myTripUseCase.getMyTripDetailData(tripData)
                        interactor.setMyTripRoute(
                            MyTripCheckInRoute.UPCOMING_TRIP_DETAIL,
                            detailData,
                        )
                    }
                }

                // With a deletion callback, the lists are left as they are and the loader is
                // hidden at once; without one, HideLoaderOnBoolean hides it after the list update
                // completes.
                if (onTripDeleted != null) {
                    interactor.hideLoader()
                } else {
                    interactor.updateUiTripLists(
                        tripData,
                        HideLoaderOnBoolean(interactor),
                    )
                }

                interactor.updateBaggageTrackerData()
            }

            TripStatus.CANCELLED -> {
                interactor.hideLoader()

                Toast.makeText(
                    context,
                    context.getString(R.string.msg_retry_error),
                    Toast.LENGTH_SHORT,
                ).show()

                // isPastTrip is false, so the trip is cancelled as upcoming; the loader is already
                // hidden, and DeleteTripSuccessAction hides it again on completion.
                interactor.cancelTrip(
                    tripData = tripData,
                    isPastTrip = false,
                    onComplete = DeleteTripSuccessAction(
                        interactor,
                        onTripDeleted,
                    ),
                )
            }

            else -> {
                interactor.hideLoader()

                Toast.makeText(
                    context,
                    context.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
