/*
 * Handles a tapped flight by deriving text from its local departure timestamp. The date and time
 * strings are pushed into a copy of the UI state first. Then a FlightMenuRequest is built from the
 * flight's codes and a date-only string, and the dining detail target is requested with it. A null
 * flight or missing departure time leaves every derived date field null.
 */
package app.renredor.ui

import app.gartetia.AppNavigationTarget
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState

class FlightMenuClickHandler(
    private val uiState: RenreDorUIState,
    private val onStateChange: (RenreDorUIState) -> Unit,
    private val onMenuRequest: (AppNavigationTarget, Any) -> Unit
) : (Flight?) -> Unit {

    override fun invoke(flight: Flight?) {
        // Each format call passes a display pattern along with the same timestamp pattern.
        val formattedDate = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(
                it, "dd MMM, yy", "yyyy-MM-dd'T'HH:mm:ss"
            )
        }

        val formattedTime = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(
                it, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss"
            )
        }

        // The state is updated before navigation, so the chosen date and time are already set when
        // the detail target opens.
        onStateChange(
            uiState.copy(
                selectedDepartureDate = formattedDate,
                selectedTime = formattedTime
            )
        )

        // Like the two shown strings, this stays null when there is no departure time.
        val requestDate = flight?.origin?.departureLocalTime?.let {
            DateUtils.convertTimestampToString(
                it, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"
            )
        }

        // Example: carrier "ai" and number "AI 101" give "AI101". Every "AI" in the number is
        // removed, not only a leading one.
        val request = FlightMenuRequest(
            // Carrier code followed by the flight number without its "AI" prefix
            flightNumber = "${flight?.carrierCode?.uppercase()}${
                flight?.flightNumber?.replace("AI", "")?.trim()
            }",
            origin = flight?.origin?.airportCode,
            destination = flight?.destination?.airportCode,
            flightDate = requestDate
        )

        // The request object is passed as the navigation argument.
        onMenuRequest(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, request)
    }
}
