/*
 * Creates the initial analytics title state, the same flight-number title that
 * SearchFlightValidationEffect sets.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class FlightNumberTitleProvider() : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("Flight Status - Search Flight - Flight Number")
}
