package upcoming

import androidx.compose.runtime.Composable
import app.flightstatus.ui.UpcomingTripsContent
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.PnrTripItem
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds

/** One upcoming trip bound of the flight-status search: its picture card (UpcomingTripsContent). */
@Composable
fun UpcomingTripCard(
    trip: Pair<Bounds, List<PnrTripItem>?>,
    imageUrl: String?,
    boundDepartureDates: HashMap<String, String>?,
    airportCodes: Set<String>?,
    onClick: () -> Unit,
) = UpcomingTripsContent.UpcomingTripsSection(
    Pair(trip.first, trip.second.orEmpty()), imageUrl, boundDepartureDates, airportCodes, onClick
)
