/*
 * Renders a single elevated card that summarises one flight bound from a BoundData: departure and
 * arrival codes joined by a dashed line, then city names, times and dates in paired left and right
 * columns, and finally a PNR line under a divider. The composable holds no state and takes no
 * callbacks, so it only redraws when the caller passes new data. Null codes, city names and PNR
 * show "-", while null times and dates show an empty string.
 */
package app.obrelia.ui

import app.ui.flight.drawDashedLine as DashedLineSeparator
import app.ui.lottie.spacerHeight
import app.ui.lottie.spacerWidth
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.obrelia.core.models.BoundData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBaseBlack
import com.solvotia.airindia.ui.ui.theme.AiGreyG50
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextHeadingDark
import com.solvotia.airindia.ui.ui.theme.AiWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * pnrDetails defaults to null, so callers that omit it still get a PNR line showing "-" after the
 * label.
 */
@Composable
fun showRouteDetails(routeTravelData: BoundData, pnrDetails: String? = null) {
    // The top padding is zero and the bottom padding is 16dp, so consecutive cards in a column are
    // separated by 16dp in total rather than 32dp.
    ElevatedCard(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 16.dp,
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = AiWhite),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The codes carry no weight modifier and keep their natural width, while the dashed
            // line's weight(1f) gives it whatever width is left after both codes and the two
            // spacers.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The elvis fallback shows "-" when the code is null, so the row always has text
                // on both sides of the line.
                Text(
                    text = routeTravelData.departureCode ?: "-",
                    color = AiRedR500,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.h6,
                )
                spacerWidth(12f)
                // Dashed line stretches between the two airport codes
                DashedLineSeparator(Modifier.weight(1f))
                spacerWidth(12f)
                Text(
                    text = routeTravelData.arrivalCode ?: "-",
                    color = AiRedR500,
                    textAlign = TextAlign.End,
                    style = AITypography.current.h6,
                )
            }

            // Both city texts take weight(1f), so each gets half of the row width minus the 8f
            // spacer. A long name wraps inside its half instead of pushing the other name off the
            // card.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // with(ExtensionFunctions) brings toTitleCase into scope, and the safe call yields
                // null for a missing name, which the elvis then turns into "-".
                Text(
                    text = with(ExtensionFunctions) { routeTravelData.departureCityName?.toTitleCase() } ?: "-",
                    color = AiTextHeadingDark,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.bodyMedium,
                    modifier = Modifier.weight(1f)
                )
                spacerWidth(8f)
                Text(
                    text = with(ExtensionFunctions) { routeTravelData.arrivalCityName?.toTitleCase() } ?: "-",
                    color = AiTextHeadingDark,
                    textAlign = TextAlign.End,
                    style = AITypography.current.bodyMedium,
                    modifier = Modifier.weight(1f)
                )
            }
            spacerHeight(8f)
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike codes and city names, times use orEmpty, so a null time renders as empty
                // text rather than "-".
                Text(
                    text = routeTravelData.departureTime.orEmpty(),
                    color = AiBaseBlack,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.h6,
                    modifier = Modifier.weight(1f)
                )
                spacerWidth(8f)

                Text(
                    text = routeTravelData.arrivalTime.orEmpty(),
                    color = AiBaseBlack,
                    textAlign = TextAlign.End,
                    style = AITypography.current.h6,
                    modifier = Modifier.weight(1f)
                )
            }
            spacerHeight(6f)
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Dates follow the same half-and-half layout as the times but use the caption
                // style, keeping each date aligned under its own time.
                Text(
                    text = routeTravelData.departureDate.orEmpty(),
                    color = AiTextBody,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.caption,
                    modifier = Modifier.weight(1f)
                )
                spacerWidth(8f)

                Text(
                    text = routeTravelData.arrivalDate.orEmpty(),
                    color = AiTextBody,
                    textAlign = TextAlign.End,
                    style = AITypography.current.caption,
                    modifier = Modifier.weight(1f)
                )
            }
            spacerHeight(8f)
            // The divider sits between the route block and the PNR line, with 8f spacing above it
            // and 16f below.
            Divider(
                color = AiGreyG50,
                thickness = 1.dp,
            )
            spacerHeight(16f)
            // The label and value are joined with one space. For pnrDetails "XYZ" the text is the
            // ai_pnr string, a space, then XYZ; for null it ends in "-".
            Text(
                text = stringResource(R.string.ai_pnr) + " " + (pnrDetails ?: "-"),
                color = AiBaseBlack,
                textAlign = TextAlign.Start,
                style = AITypography.current.bodySmall.copy(
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    letterSpacing = 0.05.sp
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
