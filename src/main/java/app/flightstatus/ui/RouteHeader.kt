package app.flightstatus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

/** Header of a route search's results: the travel date (epoch millis) and the two airports. */
@Composable
fun RouteHeader(routeTravelData: RouteTravelData?, date: Long?) {
    Column(modifier = Modifier.fillMaxWidth().background(aiWhite).padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(
            text = date?.let { DateUtils.getDateStringFromMillisecond(it, "dd MMM, EEEE yyyy", false) }.orEmpty(),
            color = aiTextBody,
            style = AITypography.current.caption
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text(text = routeTravelData?.fromAirport?.airportCode.orEmpty(), style = AITypography.current.h6)
                Text(text = routeTravelData?.fromAirport?.airportCity.orEmpty(), style = AITypography.current.caption)
            }
            Column {
                Text(text = routeTravelData?.toAirport?.airportCode.orEmpty(), style = AITypography.current.h6, textAlign = TextAlign.End)
                Text(text = routeTravelData?.toAirport?.airportCity.orEmpty(), style = AITypography.current.caption, textAlign = TextAlign.End)
            }
        }
    }
}
