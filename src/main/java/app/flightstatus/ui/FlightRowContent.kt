package app.flightstatus.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack

/**
 * Times row of a scheduled flight: local departure time, the path, local arrival time.
 */
@Composable
fun FlightRowLayoutContent(flight: Flight?, isContactUpdated: Boolean) {
    val color = AiBlack
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = localTime(flight?.origin?.departureLocalTime), style = AITypography.current.subTitleM, color = color)
        FlightPathLine(Modifier.weight(1f).padding(horizontal = 8.dp), flight?.stops ?: 0)
        Text(text = localTime(flight?.destination?.arrivalLocalTime), style = AITypography.current.subTitleM, color = color)
    }
}

/**
 * Airports row of a scheduled flight: origin code and destination code under the times.
 */
@Composable
fun FlightRowDetailsContent(flight: Flight?, isContactUpdated: Boolean) {
    val color = AiBlack
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = flight?.origin?.airportCode.orEmpty(), style = AITypography.current.bodyMedium, color = color)
        Text(text = flight?.destination?.airportCode.orEmpty(), style = AITypography.current.bodyMedium, color = color)
    }
}

private fun localTime(stamp: String?): String =
    DateUtils.convertTimestampToString(stamp, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss").orEmpty()
