/*
 * Chooses, from the progress state, either a LinearProgress bar or a TravelTimeBar built from the
 * optional segmentCount text, falling back to a Spacer with the same modifier when that text is
 * null.
 */
package app.flightstatus.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.FlightProgressState
import com.solvotia.airindia.ui.ui.theme.aiCream
import flightstatus.screen.LinearProgress

// Shows a progress bar while the flight is in the air or has arrived; otherwise the status
// text, or an empty spacer when there is no text.
@Composable
fun FlightProgressStatus(
    modifier: Modifier,
    segmentCount: String?,
    totalDuration: Float,
    defaultFontSize: FlightProgressState?,
    flightDetailError: Color? = null,
) {
    // A null defaultFontSize lands in the else branch, which omits the color argument; only the
    // two GENERIC states pass flightDetailError, or aiCream when it is null.
    when (defaultFontSize) {
        FlightProgressState.GENERIC -> {
            segmentCount?.let {
                TravelTimeBar(modifier, it, flightDetailError ?: aiCream)
            } ?: Spacer(modifier)
        }
        // ARRIVED ignores totalDuration and fixes progress at 1.0.
        FlightProgressState.ARRIVED -> LinearProgress(modifier, 1.0F)
        FlightProgressState.GENERIC_NO_REAL_TIME_DATA -> {
            segmentCount?.let {
                TravelTimeBar(modifier, it, flightDetailError ?: aiCream)
            } ?: Spacer(modifier)
        }
        FlightProgressState.IN_FLIGHT -> LinearProgress(modifier, totalDuration)
        // Same fraction as IN_FLIGHT, but animated.
        FlightProgressState.IN_FLIGHT_NO_REAL_TIME_DATA ->
            LinearProgress(modifier, totalDuration, animate = true)
        else -> {
            segmentCount?.let {
                TravelTimeBar(modifier, it)
            } ?: Spacer(modifier)
        }
    }
}
