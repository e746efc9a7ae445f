/*
 * Shows the detail screen for a boarding-gate-open notification. BoardingGateOpenScreen unpacks a
 * nullable NotificationItem into separate strings and passes them to BoardingGateOpenView. That
 * view resolves the localized texts, puts the n/a placeholder in place of missing values, and lays
 * out a back button above a scrolling column with a heading, a status line, a gate card and a
 * flight info card. The screen holds no state of its own, and the back action is handed straight
 * through to the icon button.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.components.BackGroundModifier
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardMainContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardSubContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Preview entry that renders the view with fixed sample flight values, so no NotificationItem is
 * needed.
 */
@Preview
@Composable
fun BoardingGateOpenPreview() {
    BoardingGateOpenView(
        backButtonClick = {},
        destinationCity = "San Francisco",
        boardingPoint = "DEL",
        destinationPoint = "SFO",
        boardingCity = "New Delhi",
        flightDepartureDate = "17 NOV 2023",
        flightNumber = "AI 1234",
        flightDepartureTime = "04:00",
        flightArrivalTime = "13:20",
        gate = "5"
    )
}

@Composable
fun BoardingGateOpenScreen(
    backButtonClick: () -> Unit,
    item: NotificationItem?
) {
    // A null item makes every field null, so the view still renders and shows the placeholder or
    // FlightInfoCard's own handling in place of each value. Named arguments matter here because
    // the view declares boardingCity before destinationPoint, unlike the order of this call.
    BoardingGateOpenView(
        backButtonClick = backButtonClick,
        destinationCity = item?.destinationCity,
        boardingPoint = item?.boardingPoint,
        destinationPoint = item?.destinationPoint,
        boardingCity = item?.boardingCity,
        flightDepartureDate = item?.flightDepartureDate,
        flightNumber = item?.flightNumber,
        flightDepartureTime = item?.flightDepartureTime,
        flightArrivalTime = item?.flightArrivalTime,
        gate = item?.gate
    )
}

@Composable
fun BoardingGateOpenView(
    backButtonClick: () -> Unit,
    destinationCity: String?,
    boardingPoint: String?,
    boardingCity: String?,
    destinationPoint: String?,
    flightDepartureTime: String?,
    flightArrivalTime: String?,
    flightNumber: String?,
    gate: String?,
    flightDepartureDate: String?
) {
    // All labels are resolved once at the top of composition, and naText is the shared fallback
    // for every nullable value shown as text below.
    val naText = stringResource(R.string.n_a_placeholder)
    val gateNumber = stringResource(R.string.gate_number_label)
    val flightNumberLabel = stringResource(R.string.flight_number_label)
    val baggage = stringResource(R.string.bag_claim_belt_label)
    val boardingGateOpen = stringResource(R.string.gate_opened)
    val seeYouSoon = stringResource(R.string.see_you_soon_the_boarding_gate_has_open)
    // The city is uppercased before formatting, so "San Francisco" is passed as "SAN FRANCISCO". A
    // null city falls back to naText, which is not uppercased.
    val destinationText = stringResource(R.string.flight_heading, destinationCity?.uppercase() ?: naText)
    // The four format arguments are positional and must match the placeholders in the resource.
    // With the preview values these are "AI 1234", "New Delhi", "San Francisco" and "5", in that
    // order.
    val desScription =
        stringResource(
            R.string.destination_body_boarding_gate_open,
            flightNumber ?: naText,
            boardingCity ?: naText,
            destinationCity ?: naText,
            gate ?: naText
        )


    BackGroundModifier(
        backgroundDrawable = R.drawable.desktop_air_india_logo,
        backgroundColor = aiTransparent
    ) {
        // statusBarsPadding keeps the content below the status bar, and zIndex(1f) draws this
        // column above any sibling with a lower z-index in the same parent.
        Column(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 24.dp).zIndex(1f)
        ) {
            // The button is always enabled, and each tap calls the caller's backButtonClick.
            IconButton(
                enabled = true,
                onClick = { backButtonClick() },
                content = {
                    Icon(
                        modifier = Modifier.padding(10.dp, 8.dp),
                        painter = painterResource(R.drawable.desktop_back_icon),
                        contentDescription = null,
                        tint = Color.Black
                    )
                }
            )
            // Only this inner column scrolls, so the back button stays in place.
            // rememberScrollState keeps the scroll position across recompositions.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // Because spacedBy(16.dp) adds a gap after this 20dp spacer, the heading starts
                // 36dp below the top of the scrolling area.
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                HeadingWithText(title = destinationText, subText = desScription)
                Text(
                    text = seeYouSoon,
                    style = AITypography.current.bodyLarge,
                    color = aiRedR500
                )
                Card(colors = CardDefaults.cardColors(containerColor = aiWhite)) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                    ) {
                        // The arguments are positional label/value pairs: the gate label with the
                        // gate value, then the flight-number label with the flight number.
                        // Swapping them would mismatch the labels shown.
                        CardMainContent(
                            gateNumber,
                            gate ?: naText,
                            flightNumberLabel,
                            flightNumber ?: naText
                        )
                        // Both top texts are fixed labels. The bottom row shows the departure time
                        // and date, each falling back to naText when null.
                        CardSubContent(
                            topStartText = baggage,
                            topEndText = boardingGateOpen,
                            bottomStartText = flightDepartureTime ?: naText,
                            bottomEndText = flightDepartureDate ?: naText
                        )
                    }
                }
                // These two headings are resolved inline rather than with the strings hoisted at
                // the top; the result is the same.
                Text(
                    text = stringResource(R.string.flight_information),
                    style = AITypography.current.bodyLarge,
                    color = aiTextLabel
                )
                Text(
                    text = stringResource(R.string.boarded_info),
                    style = AITypography.current.bodyLarge,
                    color = aiTextLabel
                )
                // These values go through unchanged, without the placeholder, so FlightInfoCard
                // decides how nulls appear. the flight is never shown as cancelled on this screen.
                FlightInfoCard(
                    boardingPoint = boardingPoint,
                    destinationPoint = destinationPoint,
                    boardingCity = boardingCity,
                    destinationCity = destinationCity,
                    flightDepartureTime = flightDepartureTime,
                    flightArrivalTime = flightArrivalTime,
                    isCancelled = false
                )
            }
        }
    }
}
