/*
 * Draws a card summarising one disrupted flight from a nullable FlightDisruptedUIData. The top
 * column shows the route through AldeViaItem, then the travelling cities on the left and a logo
 * with the flight number on the right. A bottom banner shows a status icon, the disruption reason
 * and the reservation date. The banner's colours and icon come from isFlightCancelled. When the
 * data or any field is null, the texts fall back to empty strings and the banner uses the
 * non-cancelled styling.
 */
package renritix.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.AldeViaItem
import com.solvotia.airindia.ui.features.flightdisruptionstatement.domain.ui.FlightDisruptedUIData
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiBlack
import com.solvotia.airindia.ui.ui.theme.AiGrey80
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiLightRed
import com.solvotia.airindia.ui.ui.theme.AiOrange500
import com.solvotia.airindia.ui.ui.theme.AiRed600
import com.solvotia.airindia.ui.ui.theme.AiSelected
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite
import com.solvotia.airindia.ui.ui.theme.AiYellowShade

import spacing.HorizontalSpacer

/**
 * Every field read goes through a safe call on uiData. A null argument therefore still gives the
 * full layout with blank texts. The checks use == true, so null counts as not cancelled.
 */
@Composable
fun DisruptionCard(uiData: FlightDisruptedUIData?) {
    // The white rounded background is applied before the 4dp padding, so the padding insets the
    // content inside that background rather than outside it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AiWhite, shape = RoundedCornerShape(8.dp))
            .padding(4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AiWhite)
                .padding(8.dp)
        ) {
            // Origin and destination codes are passed on unchanged and may be null. The route is
            // styled in large red text with its icon tinted grey at 40% alpha.
            AldeViaItem(
                style = AITypography.current.textLarge,
                color = AiRed600,
                origin = uiData?.originAirportCode,
                destination = uiData?.destinationAirportCode,
                iconTint = AiGrey80.copy(alpha = 0.4f)
            )
            // A Spacer sized only by padding(4.dp) ends up 8dp tall, because the padding is added
            // on both the top and the bottom.
            Spacer(modifier = Modifier.padding(4.dp))
            // SpaceBetween keeps the cities text at the start and the logo-and-flight-number group
            // at the end, whatever the width of each.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = uiData?.travellingCities ?: "",
                    color = AiGreyG900,
                    textAlign = TextAlign.Start,
                    style = AITypography.current.subtitle_m_n
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Airline logo badge
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .background(AiTransparent, RoundedCornerShape(40)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.air_india_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .height(12.dp)
                        )
                    }
                    // The flight number always carries the "AI " prefix. A null flightNumber
                    // leaves just "AI " on screen.
                    Text(
                        text = "AI " + (uiData?.flightNumber ?: ""),
                        color = AiBlack,
                        textAlign = TextAlign.End,
                        style = AITypography.current.subtitle_s
                    )
                }
            }
            Spacer(modifier = Modifier.padding(4.dp))
        }
        // Status banner, tinted by whether the flight was cancelled or only disrupted
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (uiData?.isFlightCancelled == true) AiLightRed else AiYellowShade,
                    RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both the painter and the tint depend on the same cancelled flag. A raw integer
                // resource id is chosen for each state.
                Icon(
                    painter = painterResource(if (uiData?.isFlightCancelled == true) 2131231653 else 2131231719),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (uiData?.isFlightCancelled == true) AiSelected else AiOrange500
                )
                Spacer(modifier = Modifier.padding(4.dp))
                // Text is empty when uiData or disruptionReason is null. When cancelled, the
                // reason is followed by a space and the cancelled_by_airline string; for example,
                // a reason of "Weather" becomes "Weather " plus that string. Otherwise the reason
                // is shown alone, wrapped to at most two lines.
                Text(
                    text = uiData?.let { data ->
                        data.disruptionReason?.let { reason ->
                            if (data.isFlightCancelled) reason + " " + stringResource(R.string.cancelled_by_airline) else reason
                        }
                    } ?: "",
                    color = AiGreyG900,
                    maxLines = 2,
                    style = AITypography.current.subTitleSN
                )
            }
            // Under SpaceBetween this keeps at least 8dp between the reason group and the
            // reservation group when the reason text grows long.
            HorizontalSpacer(8.dp)
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the affects_reservation label in caption style, followed after a spacer by
                // the travel date, or an empty string if the date is null.
                Text(
                    text = stringResource(R.string.affects_reservation),
                    color = AiTextBody,
                    style = AITypography.current.caption,
                )
                Spacer(modifier = Modifier.padding(4.dp))
                Text(
                    text = uiData?.travelDate ?: "",
                    color = AiTextLabel,
                    style = AITypography.current.subTitleSN
                )
            }
        }
    }
}
