/*
 * Draws an 18dp gap, then a header line that joins the uppercased flightStatusDetail string with
 * the destination city.
 */
package flightstatus.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.theme.aITypography

@Composable
internal fun RouteHeaderItem2(travelData: RouteTravelData?) {
    Spacer(modifier = Modifier.padding(top = 18.dp))
    // A null travelData or city is interpolated as the word null, unlike RouteSubtitleItem, which
    // uses orEmpty.
    Text(

        "${stringResource(id = R.string.flightStatusDetail).uppercase()} ${travelData?.toAirport?.airportCity?.uppercase()}",
        style = aITypography.current.overLine
    )
}
