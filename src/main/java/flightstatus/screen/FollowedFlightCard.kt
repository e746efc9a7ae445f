package flightstatus.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData

/** One followed flight in the followed-flights list: the flight card of its whole journey. */
@Composable
fun FollowedFlightCard(flightData: FlightData, context: Context, onCardClick: (FlightStatusRequest) -> Unit) =
    showFlightCard(flightData, Modifier, 0, 1, onCardClick)
