/*
 * Draws a full-screen gate-change notice over a background image from a NotificationItem that may
 * be null. Most fields fall back to the R.string.na text when the item or field is null. The two
 * flight times are passed on to FlightInfoCard still nullable. A fixed back button sits above a
 * scrolling column that holds the heading, a red notice, a gate and time card and a route card.
 * The caller handles leaving the screen through backButtonClick.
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.solvotia.airindia.ui.ui.theme.aiTransparent

@Composable
fun GateChange(item: NotificationItem?, backButtonClick: () -> Unit) {
    BackGroundModifier(
        backgroundDrawable = R.drawable.bgi_notification_gate_change_template,
        backgroundColor = aiTransparent,
    ) {
        // The align call centres the column inside the background container's content scope.
        // zIndex(1f) draws the column above any sibling left at the default zIndex of 0.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .align(Alignment.Center)
                    .padding(horizontal = 24.dp)
                    .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back button is outside the scrolling column, so it stays in place while the
            // content below it scrolls.
            IconButton(onClick = { backButtonClick() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // spacedBy(16.dp) puts 16dp between every pair of children, spacers included. The 20dp
            // spacer plus 16dp of spacing leaves 36dp above the heading.
            Column(
                modifier = Modifier.verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // The format string takes three arguments in order: the upper-cased flight number,
                // the destination city and the gate. For example, "ai101" is shown as "AI101"
                // here, but the card below shows the raw value. The gate is also in boldText, with
                // the same fallback, so the emphasised text matches what appears in subText.
                HeadingWithText(
                    title = stringResource(R.string.gate_change),
                    subText =
                        stringResource(
                            R.string.gate_change_alert,
                            item?.flightNumber?.uppercase() ?: stringResource(R.string.na),
                            item?.destinationCity ?: stringResource(R.string.na),
                            item?.gate ?: stringResource(R.string.na),
                        ),
                    boldText =
                        listOf(
                            stringResource(R.string.your_boarding_gate),
                            item?.gate ?: stringResource(R.string.na),
                        ),
                )
                // This notice is fixed text in red and uses no item data.
                Text(
                    text = stringResource(R.string.due_to_operational),
                    color = aiRedR500,
                    style =
                        AITypography.current.bodyLarge,
                )
                Card {
                    Column(
                        modifier =
                            Modifier.padding(
                                horizontal = 20.dp,
                                vertical = 16.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The flight number here is not upper-cased, unlike in the heading.
                        CardMainContent(
                            startHeaderText = stringResource(R.string.new_departure_gate),
                            startText = item?.gate ?: stringResource(R.string.na),
                            endHeaderText = stringResource(R.string.flight_number),
                            endText = item?.flightNumber ?: stringResource(R.string.na),
                        )
                        // The departure time and date each fall back to the na text on their own,
                        // so one can be shown while the other is missing.
                        CardSubContent(
                            topStartText = stringResource(R.string.hour),
                            topEndText = stringResource(R.string.min),
                            bottomStartText = item?.flightDepartureTime ?: stringResource(R.string.na),
                            bottomEndText = item?.flightDepartureDate ?: stringResource(R.string.na),
                        )
                    }
                }
                // flightDepartureTime and flightArrivalTime are passed as nullable values with no
                // fallback, so FlightInfoCard itself decides what to show when they are null.
                // isCancelled is always false in this template.
                FlightInfoCard(
                    boardingPoint = item?.boardingPoint ?: stringResource(R.string.na),
                    destinationPoint = item?.destinationPoint ?: stringResource(R.string.na),
                    boardingCity = item?.boardingCity ?: stringResource(R.string.na),
                    destinationCity =
                        item?.destinationCity
                            ?: stringResource(R.string.na),
                    flightDepartureTime = item?.flightDepartureTime,
                    flightArrivalTime = item?.flightArrivalTime,
                    isCancelled = false,
                )
                // With the 16dp spacing, this 24dp spacer leaves 40dp below the flight card at the
                // end of the scroll.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
