/*
 * Shows the detail screen for a revised-itinerary notification, built from a nullable
 * NotificationItem in which most missing fields fall back to the not-applicable string. A
 * background wrapper holds a back button that stays in place above a scrolling column. The column
 * stacks a PNR heading, a card with the flight number and the departure and arrival dates and
 * times, a note, a text-and-button block, and a route card. The only state the screen remembers is
 * its scroll position, and every navigation is handed back to the caller through the three
 * lambdas.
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
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.ClickableTextWithOutlinedButton
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardMainContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardSubContent
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent

/**
 * Screen that displays information about revised flight itinerary details.
 * Includes PNR info, new flight details, and action buttons to contact support
 * or book alternative flights.
 */
@Composable
fun RevisedItinerary(
    item: NotificationItem?,
    backButtonClick: () -> Unit,
    contactUsNavigation: () -> Unit,
    alternativeBookingNavigation: () -> Unit
) {
    // The content lambda runs in a receiver scope that supplies align, which the column below uses
    // to center itself within the wrapper.
    BackGroundModifier(
        backgroundDrawable = R.drawable.airplane,
        backgroundColor = aiTransparent
    ) {
        // statusBarsPadding keeps the back button clear of the status bar, and zIndex(1f) draws
        // this column above any sibling left at the default z-index of 0.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(1f)
        ) {
            // The back button sits outside the scrolling column, so it stays put while the content
            // below it scrolls.
            IconButton(onClick = { backButtonClick() }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }

            // rememberScrollState keeps the scroll offset across recompositions, and
            // spacedBy(16.dp) adds a 16dp gap between every pair of children, spacers included.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // With the 16dp arrangement gap, this 20dp spacer leaves 36dp between the back
                // button and the heading. In the heading below, the uppercased PNR is computed
                // twice, once as the format argument and once in boldText, so the bold text
                // matches the formatted text exactly: "ab12cd" becomes "AB12CD" in both.
                Spacer(modifier = Modifier.height(20.dp))

                // Heading with PNR
                HeadingWithText(
                    title = stringResource(id = R.string.notification_information),
                    subText = stringResource(
                        id = R.string.mystical_revised_updates,
                        item?.pnrNumber?.uppercase() ?: stringResource(R.string.not_applicable)
                    ),
                    boldText = listOf(
                        item?.pnrNumber?.uppercase() ?: stringResource(R.string.not_applicable)
                    )
                )

                // New flight details
                Card {
                    // Inside the card, the three rows are spaced 8dp apart, with 20dp horizontal
                    // and 16dp vertical padding.
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        CardMainContent(
                            startHeaderText = stringResource(R.string.flight_number),
                            startText = item?.flightNumber ?: stringResource(R.string.not_applicable)
                        )

                        // Each value falls back on its own, so a known date with a null time shows
                        // the date next to the not-applicable string.
                        CardSubContent(
                            topStartText = stringResource(R.string.Departure),
                            topEndText = stringResource(R.string.departure_at),
                            bottomStartText = item?.flightDepartureDate ?: stringResource(R.string.not_applicable),
                            bottomEndText = item?.flightDepartureTime ?: stringResource(R.string.not_applicable)
                        )

                        // The arrival row repeats the departure layout, with arrival labels on top
                        // and the arrival date and time below.
                        CardSubContent(
                            topStartText = stringResource(R.string.arrival_at),
                            topEndText = stringResource(R.string.arrival_at_time),
                            bottomStartText = item?.flightArrivalDate ?: stringResource(R.string.not_applicable),
                            bottomEndText = item?.flightArrivalTime ?: stringResource(R.string.not_applicable)
                        )
                    }
                }

                // The note takes the label color and the bodyLarge style from
                // AITypography.current.
                Text(
                    text = stringResource(R.string.revised_flight_details_note),
                    color = aiTextLabel,
                    style = AITypography.current.bodyLarge
                )

                // Instruction paragraph
                val textPart1 =
                    stringResource(R.string.update_text_part1, item?.pnrNumber?.uppercase() ?: stringResource(R.string.not_applicable))
                // textPart1 already holds the uppercased PNR, and textPart2 is passed as the
                // clickable substring of that paragraph.
                val textPart2 = stringResource(R.string.update_text_part2)
                val textPart3 = stringResource(R.string.update_text_part3_v1)
                // The button calls contactUsNavigation and the clickable text calls
                // alternativeBookingNavigation, so both actions are left to the caller. The url is
                // passed along next to them.
                ClickableTextWithOutlinedButton(
                    fullText = textPart1,
                    clickableString = textPart2,
                    url = "https://www.airline.example/in/en/manage/self-reaccomodation.html",
                    buttonText = textPart3,
                    onButtonClick = { contactUsNavigation() },
                    clickableTextWebViewNavigation = { alternativeBookingNavigation() }
                )

                // Route summary
                FlightInfoCard(
                    boardingPoint = item?.boardingPoint ?: stringResource(R.string.not_applicable),
                    destinationPoint = item?.destinationPoint ?: stringResource(R.string.not_applicable),
                    boardingCity = item?.boardingCity ?: stringResource(R.string.not_applicable),
                    destinationCity = item?.destinationCity ?: stringResource(R.string.not_applicable),
                    flightDepartureTime = item?.flightDepartureTime,
                    flightArrivalTime = item?.flightArrivalTime,
                    isCancelled = false
                )

                // The route card above gets its departure and arrival times as raw nullable
                // values, without the not-applicable fallback, and always gets isCancelled =
                // false. This 24dp spacer plus the 16dp gap leaves 40dp below that card.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
