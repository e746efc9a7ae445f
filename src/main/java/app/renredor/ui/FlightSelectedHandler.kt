package app.renredor.ui

import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import java.util.Locale

// Stores the chosen flight's departure date and time, then opens its menu details
internal class FlightSelectedHandler(
    private val state: RenreDorUIState,
    private val setState: (RenreDorUIState) -> Unit,
    private val navigation: (AppNavigationTarget, Any?) -> Unit,
) : Function1<Flight?, Unit> {
    /**
     * The same departure local time is formatted three ways: a display date, a display time, and a
     * yyyy-MM-dd date for the menu request.
     */
    override fun invoke(flight: Flight?) {
        // The result of let is nullable, so the date and time stay null when the flight or its
        // time is missing.
        val flightDate = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(it, "dd MMM, yy", "yyyy-MM-dd'T'HH:mm:ss")
        }
        val flightTime = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(it, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss")
        }
        // The date and time are saved to state before navigating to the details.
        setState(state.copy(selectedDepartureDate = flightDate, selectedTime = flightTime))
        // This date stays a real null when missing, like the two display strings above.
        val departureDate = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(it, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss")
        }
        val carrierCode = flight?.carrierCode?.uppercase(Locale.ROOT)
        // Removes every "AI" in the number, then trims. For example, carrier "ai" with number "AI
        // 101" gives "AI101". Null parts appear as "null" in the joined code.
        val flightNumber = flight?.flightNumber?.replace("AI", "")?.trim()
        val request = FlightMenuRequest(
            "$carrierCode$flightNumber",
            flight?.origin?.airportCode,
            flight?.destination?.airportCode,
            departureDate,
        )
        navigation(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, request)
    }
}
