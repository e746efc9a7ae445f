package app.flightstatus.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiLightOnPrimary
import com.solvotia.airindia.ui.ui.theme.aiTextBody

/**
 * One journey of a route's schedule listing: a row per flight of [flightDetails] (number, local
 * departure and arrival times, airport codes); a tap on a row asks for that flight's status.
 * [is2Way] marks the cards of the regular-flights section, which name the journey's end points.
 */
@Composable
fun FlightListCard(
    flight: Data?,
    is2Way: Boolean,
    flightDetails: List<Flight>?,
    onSubmitClick: (Flight?) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = aiLightOnPrimary)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (is2Way) {
                val first = flight?.flights?.firstOrNull()
                val last = flight?.flights?.lastOrNull()
                Text(text = "${first?.origin?.airportCity.orEmpty()} - ${last?.destination?.airportCity.orEmpty()}", color = aiTextBody, style = AITypography.current.caption)
            }
            for (item in flightDetails.orEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSubmitClick(item) },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "${item.carrierCode.orEmpty()} ${item.flightNumber.orEmpty()}".trim(), style = AITypography.current.subTitleM)
                    Text(
                        text = "${item.origin?.airportCode.orEmpty()} ${time(item.origin?.departureLocalTime)} - " +
                            "${item.destination?.airportCode.orEmpty()} ${time(item.destination?.arrivalLocalTime)}",
                        style = AITypography.current.subTitleM
                    )
                }
            }
        }
    }
}

private fun time(localTime: String?): String =
    DateUtils.convertTimestampToString(localTime, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss").orEmpty()
