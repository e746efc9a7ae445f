/*
 * Draws the header line above the first flight list after 18dp of top spacing. The line is a fixed
 * string resource followed by the destination city, both uppercased and joined by a space.
 */
package app.renredor.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.RouteTravelData
import com.solvotia.airindia.ui.ui.theme.AITypography
import java.util.Locale

@Composable
internal fun RouteHeaderItem(routeTravelData: RouteTravelData?) {
    Spacer(modifier = Modifier.padding(top = 18.dp))
    // This is the same resource text for every route and does not depend on routeTravelData.
    val fromAirportName = stringResource(R.string.dining_boarding_pass_subtitle)
    // Null when routeTravelData or its toAirport is missing, which still leaves the fixed text and
    // a trailing space.
    val toAirportName = routeTravelData?.toAirport?.airportCity
    // Locale.ROOT keeps the uppercasing independent of the device locale. A missing city is
    // shown as empty text.
    Text(
        text = "${fromAirportName.uppercase(Locale.ROOT)} ${toAirportName?.uppercase(Locale.ROOT).orEmpty()}",
        style = AITypography.current.overLine,
    )
}
