/*
 * Builds the full-screen notice shown when a flight's schedule has been revised, drawing every
 * value from an optional NotificationItem. A background wrapper hosts a column with a fixed back
 * button and a scrolling body below it. The body holds a heading, departure and arrival cards, a
 * PNR message with a clickable link and button, and a route summary card. Every missing item field
 * falls back to the not_available string, so a null item still renders a complete screen. The
 * three callbacks are only forwarded to click handlers and are never called during composition.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.ClickableTextWithOutlinedButton
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * The caller owns navigation: backButtonClick, contactUsNavigation and
 * alternativeBookingNavigation are passed in so the screen itself holds no navigation state.
 */
@Composable
fun RevisedSchedule(
    item: NotificationItem?,
    backButtonClick: () -> Unit,
    contactUsNavigation: () -> Unit,
    alternativeBookingNavigation: () -> Unit,
) {
    // The screen content is drawn over the img1 drawable, with a transparent colour passed as the
    // background colour.
    BackGroundModifier(
        backgroundDrawable = R.drawable.img1,
        backgroundColor = aiTransparent
    ) {
        // statusBarsPadding keeps the back button out from under the status bar. zIndex(1F) raises
        // this column above siblings at the default zero, so it draws over anything else the
        // wrapper places.
        Column(
            modifier = Modifier.fillMaxSize(1F).statusBarsPadding()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(1F), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The callback is wrapped in a new lambda on each recomposition and is only invoked on
            // tap.
            IconButton(onClick = { backButtonClick() }) {
                // A null contentDescription gives the icon no spoken label for accessibility
                // services.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }

            // Only this inner column scrolls, so the back button above it stays pinned while the
            // details move.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Combined with the 16.dp spacedBy gap, the heading starts 36.dp below the top of
                // the scroll area.
                Spacer(Modifier.height(20.dp))
                // The flight number is uppercased only when present, so "ai101" becomes "AI101",
                // while the not_available fallback is inserted into the description unchanged.
                HeadingWithText(
                    title = stringResource(id = R.string.schedule_revised_title),
                    subText = stringResource(
                        id = R.string.schedule_revised_description,
                        item?.flightNumber?.uppercase()
                            ?: stringResource(id = R.string.not_available)
                    ),
                    boldText = emptyList()
                )
                // The nested column keeps the two cards 16.dp apart as one group, so the outer
                // spacing applies only around the pair.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Card {
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The departure time string from the item is shown as given, with no
                            // formatting applied here.
                            CardMainContent(
                                startHeaderText = stringResource(id = R.string.flight_departure),
                                startText = item?.flightDepartureTime
                                    ?: stringResource(id = R.string.not_available),
                            )
                            // The top end text is a fixed string resource, so it does not change
                            // with the item. Only the date and boarding point come from the item.
                            CardSubContent(
                                topStartText = stringResource(id = R.string.from),
                                topEndText = stringResource(id = R.string.delhi),
                                bottomStartText = item?.flightDepartureDate
                                    ?: stringResource(id = R.string.not_available),
                                bottomEndText = item?.boardingPoint
                                    ?: stringResource(id = R.string.not_available)
                            )
                        }
                    }
                    Card {
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Mirrors the departure card, reading the arrival time instead.
                            CardMainContent(
                                startHeaderText = stringResource(id = R.string.flight_arrival),
                                startText = item?.flightArrivalTime
                                    ?: stringResource(id = R.string.not_available)
                            )
                            // As in the departure card, the top texts are fixed resources and only
                            // the arrival date and destination point vary.
                            CardSubContent(
                                topStartText = stringResource(id = R.string.from),
                                topEndText = stringResource(id = R.string.dubai),
                                bottomStartText = item?.flightArrivalDate
                                    ?: stringResource(id = R.string.not_available),
                                bottomEndText = item?.destinationPoint
                                    ?: stringResource(id = R.string.not_available)
                            )
                        }
                    }
                }

                // Static label with no item data, styled from the theme's bodyLarge text style.
                Text(
                    text = stringResource(id = R.string.cancellation_pnr_text),
                    color = aiTextLabel,
                    style = AITypography.current.bodyLarge,
                )

                // The PNR is uppercased when present and formatted into the description, with the
                // same not_available fallback as the flight number. The text's clickable part
                // calls alternativeBookingNavigation, and the outlined button calls
                // contactUsNavigation.
                ClickableTextWithOutlinedButton(
                    fullText = stringResource(
                        id = R.string.cancellation_pnr_description,
                        item?.pnrNumber?.uppercase() ?: stringResource(id = R.string.not_available)
                    ),
                    clickableString = stringResource(id = R.string.allocate_alternative_flight_cta),
                    url = "https://www.airline.example/in/en/manage/self-reaccomodation.html",
                    buttonText = stringResource(id = R.string.allocate_alternative_flight_title),
                    onButtonClick = { contactUsNavigation() },
                    clickableTextWebViewNavigation = { alternativeBookingNavigation() }
                )
                // The location fields are resolved to fallback strings, but both times are passed
                // as nullable, so FlightInfoCard decides how to show a missing time. isCancelled
                // is fixed to false on this screen.
                FlightInfoCard(
                    boardingPoint = item?.boardingPoint ?: stringResource(id = R.string.not_available),
                    destinationPoint = item?.destinationPoint ?: stringResource(id = R.string.not_available),
                    boardingCity = item?.boardingCity ?: stringResource(id = R.string.not_available),
                    destinationCity = item?.destinationCity ?: stringResource(id = R.string.not_available),
                    flightDepartureTime = item?.flightDepartureTime,
                    flightArrivalTime = item?.flightArrivalTime,
                    isCancelled = false
                )
                // Together with the preceding 16.dp gap, this leaves 40.dp of space below the
                // route card at the end of the scroll.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
