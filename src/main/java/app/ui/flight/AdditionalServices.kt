/*
 * Renders an additional-services panel: a header with icon and title, a horizontal strip with one
 * entry per service, and below it the detail sections for one chosen service. A remembered index,
 * starting at 0, picks the service whose seat, meal, free-baggage and prepaid-baggage lists go to
 * ServiceSection, which draws nothing for a null or empty list. A null services list therefore
 * leaves the strip empty and hides all four sections.
 */
package app.ui.flight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServiceData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDarkRed

@Composable
fun AdditionalServicesScreen(
    services: List<AdditionalServiceData>?
) {
    // Held in remembered state, so the chosen index survives recomposition instead of resetting to
    // 0 on every redraw.
    val selectedIndex by remember {
        mutableIntStateOf(0)
    }
    Column(
        modifier = Modifier.padding(
            start = 12.dp,
            top = 24.dp,
            end = 12.dp,
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {

        // Header row: the icon and title are centred against each other vertically, with 8dp
        // between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.add_service),
                contentDescription = "",
                modifier = Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.additionalservices),
                color = aiDarkRed,
                style = AITypography.current.subTitleMN,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One strip entry per service; a null list gives a count of 0, so the strip renders
            // empty rather than failing. Each entry gets the whole list plus the current index.
            items(services?.size ?: 0) { index ->

                AdditionalServiceItem(
                    services = services,
                    selectedIndex = selectedIndex,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

     // getOrNull yields null both for a null list and for an index past the end, e.g. index 0 on
     // an empty list, so the sections below then get null data.
     val  selectedService = services?.getOrNull(selectedIndex)

        // spacedBy only separates children that are actually emitted, so a hidden empty section
        // leaves no extra 16dp gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The order of these calls is the display order: seat, meals, free baggage, then
            // prepaid baggage.
            ServiceSection(
                services = selectedService?.seatData,
                title = stringResource(R.string.Seat),
                iconRes = R.drawable.airindia_seat
            )

            ServiceSection(
                services = selectedService?.mealsData,
                title = stringResource(R.string.meals),
                iconRes = R.drawable.meals
            )

            ServiceSection(
                services = selectedService?.freeBaggageData,
                title = stringResource(R.string.baggage_free),
                iconRes = R.drawable.baggage_free
            )

            ServiceSection(
                services = selectedService?.prepaidBaggageData,
                title = stringResource(R.string.baggage_prepaid),
                iconRes = R.drawable.baggage_prepaid
            )
        }
    }
}
