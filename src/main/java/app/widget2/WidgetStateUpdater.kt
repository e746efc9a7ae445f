/*
 * Refreshes the widget state from the next upcoming active trip leg. When a leg exists, its codes,
 * cities, terminal and timestamps become display strings in a TripData, saved as an Available
 * state. Otherwise, a greeting chosen from the current hour and the stored loyalty first name form
 * a NoTripData, saved as NoUpcomingTrips. Both branches hand the state to WidgetStateDefinition
 * with the application context.
 */
package app.widget2

import android.app.Application
import app.datastore.PreferenceStore
import mytrip.MyTripUseCaseProvider
import app.widget.WidgetStateDefinition
import app.widgetapi.AiWidgetUseCase
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.widget.core.models.NoTripData
import com.solvotia.airindia.ui.features.widget.core.models.TripData
import com.solvotia.airindia.ui.features.widget.presentation.state.WidgetState
import java.util.Calendar

class WidgetStateUpdater(
    private val myTripUseCaseProvider: MyTripUseCaseProvider,
    private val aiDataStore: PreferenceStore,
    private val application: Application,
) : AiWidgetUseCase {
    override suspend fun updateWidgetState() {
        val nextUpcomingTrip: Legs? = myTripUseCaseProvider.getUpcomingActiveLeg()
        val appContext = application.applicationContext

        if (nextUpcomingTrip != null) {
            val tripData = TripData(
                arrivalCode = nextUpcomingTrip.arrivalCode,
                arrivalCity = nextUpcomingTrip.arrivalCityName ?: "",
                arrivalDate = DateUtils.convertTimestampToString(nextUpcomingTrip.arrivalDate, "dd MMM", "yyyyMMddHHmmss") ?: "",
                arrivalTime = DateUtils.convertTimestampToString(nextUpcomingTrip.arrivalDate, "h:mm a", "yyyyMMddHHmmss") ?: "",
                departureCode = nextUpcomingTrip.departureCode,
                departureCity = nextUpcomingTrip.departureCityName ?: "",
                departureDate = DateUtils.convertTimestampToString(nextUpcomingTrip.departureDate, "dd MMM", "yyyyMMddHHmmss") ?: "",
                departureTime = DateUtils.convertTimestampToString(nextUpcomingTrip.departureDate, "h:mm a", "yyyyMMddHHmmss") ?: "",
                terminal = nextUpcomingTrip.departureTerminal,
                duration = DateUtils.formatSecondsToHoursMinutes((nextUpcomingTrip.duration ?: "0").toLong()),
                departureON = DateUtils.getTimeDifferenceForWidget(nextUpcomingTrip.departureDate),
            )

            val newState = WidgetState.Available(widgetInfo = tripData)
            WidgetStateDefinition.setWidgetState(
                newState, appContext
            )
        } else {
            // The hour runs 0 to 23 in the default time zone. 0 to 11 gives morning, 12 to 17
            // gives afternoon and 18 to 23 gives evening, so 17:59 is afternoon and 18:00 is
            // evening.
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            val greetingRes = when (hour) {
                in 0..11 -> R.string.label_good_morning
                in 12..17 -> R.string.label_good_afternoon
                else -> R.string.label_good_evening
            }
            val noTripData = NoTripData(
                greeting = greetingRes,
                name = aiDataStore.loyaltyUserFirstName
            )
            val newState = WidgetState.NoUpcomingTrips(
                widgetInfo = noTripData
            )
            WidgetStateDefinition.setWidgetState(
                newState, appContext
            )
        }
    }
}
