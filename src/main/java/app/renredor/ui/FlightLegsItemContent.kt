/*
 * Renders one flight leg of a trip as a clickable itinerary card inside a lazy list item. The leg
 * at the given index is read and its fields are turned into strings for the card. A click first
 * writes the leg's local departure date and time into the UI state through setActions. Then,
 * unless the leg is disabled and its flight number does not start with "AI", the click builds a
 * FlightMenuRequest and passes it to the dining experience detail target.
 */
package app.renredor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Leg
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.core.helper.DateUtils
import app.flightstatus.ui.flightCard as FlightItinerary
import app.gartetia.AppNavigationTarget

@Composable
fun LazyItemScope.FlightLegsItemContent(
    legs: List<Leg>,
    index: Int,
    setActions: (RenreDorUIState) -> Unit,
    uiState: RenreDorUIState,
    navigation: (AppNavigationTarget, Any?) -> Unit
) {
    // get throws if index is outside 0 until legs.size, so the caller must pass a valid position
    // in legs.
    val leg = legs.get(index)
    Column(modifier = Modifier.fillMaxWidth()) {
        // toString on a null flight number yields the text "null", so the card shows that instead
        // of failing.
        val flightNumber = leg.flightNumber.toString()
        val departureCode = leg.departureCode.toString()
        val departure = leg.departure.toString()
        val arrivalCode = leg.arrivalCode.toString()
        val arrival = leg.arrival.toString()
        val isDisabled = leg.isDisabled
        val arrivalDateUtc = leg.arrivalDateUtc.toString()
        val departureDateUtc = leg.departureDateUtc.toString()

        // The state update runs on every click, even for a leg whose navigation is then blocked.
        val onClick: () -> Unit = {
            setActions(
                uiState.copy(
                    selectedDepartureDate = leg.departureDateLocal?.let {
                        // Yields null when departureDateLocal is null, so copy clears any earlier
                        // selected date instead of keeping it; selectedTime below follows the same
                        // rule.
                        DateUtils.convertTimestampToString(
                            leg.departureDateLocal,
                            "dd MMM, yy",
                            "yyyyMMddHHmmss"
                        )
                    },
                    selectedTime = leg.departureDateLocal?.let {
                        DateUtils.convertTimestampToString(
                            leg.departureDateLocal,
                            "HH:mm",
                            "yyyyMMddHHmmss"
                        )
                    }
                )
            )

            /**
             * Disable flight for Other Flight Carriers Except AI
             * */
            val shouldDisableOnClick =
                leg.isDisabled && leg.flightNumber?.substring(0, 2) != "AI"

            if (shouldDisableOnClick == false) {

                // Reached when the leg is enabled, or when it is disabled but its number starts
                // with "AI". A disabled leg with a null number compares null != "AI" and stays
                // blocked.
                val flightMenuRequest = FlightMenuRequest(
                    flightNumber = leg.flightNumber
                        .toString()
                        .replace("\\s".toRegex(), ""),
                    destination = leg.arrivalCode,
                    origin = leg.departureCode,
                    flightDate = leg.departureDateLocal?.let {
                        DateUtils.convertTimestampToString(
                            leg.departureDateLocal,
                            "yyyy-MM-dd",
                            "yyyyMMddHHmmss"
                        )
                    },
                    cabinClass = leg.cabinClass
                )

                // The request travels as the navigation argument, with spaces removed from the
                // flight number, so "AI 101" is sent as "AI101".
                navigation(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, flightMenuRequest)
            }
        }

        // The card gets the UTC timestamps, while the click handler uses the local departure date;
        // the final positional false is passed unchanged.
        FlightItinerary(
            flightNumber = flightNumber,
            departureAirportCode = departureCode,
            departureCityName = departure,
            arrivalAirportCode = arrivalCode,
            arrivalCityName = arrival,
            arrivalTimeStamp = arrivalDateUtc,
            departureTimeStamp = departureDateUtc,
            onLegItemClicked = onClick,
            isDisabled = isDisabled,
            false,
        )
    }
}
