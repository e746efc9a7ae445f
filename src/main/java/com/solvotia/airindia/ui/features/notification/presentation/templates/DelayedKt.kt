/*
 * Builds the screen for a delayed-flight notification from one nullable NotificationItem, with a
 * back button fixed at the top above a vertically scrolling body. The body shows a heading and
 * summary, departure and arrival cards, a support text with an inline link and a button, and a
 * flight info card. Every nullable field falls back to the shared not_available string, so a null
 * notification still renders fully. The three callbacks are not run during composition; they run
 * only when the back button, the support button or the inline link is tapped.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import java.util.Locale

/**
 * Composable function to display the layout for a delayed flight message.
 *
 * This function shows information such as the flight details, new times, and options
 * to contact customer service or rebook for delayed flights.
 *
 * @param selectedNotification The flight information object containing details like flight number,
 *                             origin, destination, and departure/arrival times.
 * @param backButtonClick Click event for navigating back to the previous screen.
 * @param contactUsNavigation Click event for navigating to the 'Contact Us' screen or section.
 * @param alternativeBookingNavigation Click event for navigating to the alternative booking flow.
 */
@Composable
fun Delayed(
    selectedNotification: NotificationItem?,
    backButtonClick: () -> Unit,
    contactUsNavigation: () -> Unit,
    alternativeBookingNavigation: () -> Unit
) {
    // The content lambda runs in a scope that offers align, which centres the Column below inside
    // the background container; the drawable and transparent colour are passed through as they
    // are.
    BackGroundModifier(backgroundDrawable = R.drawable.notification_background, backgroundColor = aiTransparent) {
        // The order of modifiers matters: statusBarsPadding comes before the 24dp horizontal
        // padding, so the inset is added first. zIndex(1f) draws this Column above any lower-z
        // siblings in the same parent.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .statusBarsPadding()
                .align(alignment = Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back button sits outside the scrolling Column, so it stays visible while the
            // body scrolls.
            IconButton(onClick = { backButtonClick() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = null
                )
            }
            // Only this inner Column scrolls. rememberScrollState keeps the scroll position across
            // recompositions. spacedBy(16.dp) adds 16dp between every pair of children, including
            // the spacers.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer and the 16dp spacing together put 36dp between the back button row
                // and the heading.
                Spacer(modifier = Modifier.height(20.dp))
                // The heading uses flightNumber exactly as stored, while the sub text upper-cases
                // it with Locale.ROOT so the result does not depend on the device locale. For
                // example, "ai101" shows as "ai101" in the title but "AI101" in the sub text. The
                // five format arguments fill the sub text in order: number, boarding city,
                // destination city, departure date and departure time.
                HeadingWithText(
                    title = stringResource(
                        R.string.template_flight_delayed_heading,
                        selectedNotification?.flightNumber ?: stringResource(R.string.not_available)
                    ),
                    subText = stringResource(
                        R.string.template_flight_delayed_text,
                        selectedNotification?.flightNumber?.uppercase(Locale.ROOT)
                            ?: stringResource(R.string.not_available),
                        selectedNotification?.boardingCity ?: stringResource(R.string.not_available),
                        selectedNotification?.destinationCity ?: stringResource(R.string.not_available),
                        selectedNotification?.flightDepartureDate ?: stringResource(R.string.not_available),
                        selectedNotification?.flightDepartureTime ?: stringResource(R.string.not_available)
                    )
                )
                // A fixed explanatory note with no notification data.
                Text(
                    text = stringResource(R.string.template_delayed_note),
                    color = aiGrayG900,
                    style = AITypography.current.subTitleLN
                )
                // The nested Column groups the two cards. Its own spacedBy puts 16dp between them,
                // and the group as a whole is spaced 16dp from its neighbours.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The departure card pairs departure time with departure date and boarding
                    // point.
                    Card {
                        // The 20dp and 16dp inner padding and 8dp spacing are the same in both
                        // cards, so they line up.
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // A null departure time shows not_available here, unlike
                            // FlightInfoCard below, which receives the raw nullable value.
                            CardMainContent(
                                startHeaderText = stringResource(R.string.template_departure_title),
                                startText = selectedNotification?.flightDepartureTime
                                    ?: stringResource(R.string.not_available)
                            )
                            // The top row holds only fixed label strings. The bottom row holds the
                            // departure date and boarding point, each with the not_available
                            // fallback.
                            CardSubContent(
                                topStartText = stringResource(R.string.template_flight_aircraft_model),
                                topEndText = stringResource(R.string.template_departure_aircraft_type),
                                bottomStartText = selectedNotification?.flightDepartureDate
                                    ?: stringResource(R.string.not_available),
                                bottomEndText = selectedNotification?.boardingPoint
                                    ?: stringResource(R.string.not_available)
                            )
                        }
                    }
                    // The arrival card has the same shape as the departure card, using arrival
                    // time, arrival date and destination point.
                    Card {
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Falls back to not_available when the arrival time is null.
                            CardMainContent(
                                startHeaderText = stringResource(R.string.template_arrival_title),
                                startText = selectedNotification?.flightArrivalTime
                                    ?: stringResource(R.string.not_available)
                            )
                            // Like the departure sub content, but it uses the arrival label
                            // resource and the destination fields.
                            CardSubContent(
                                topStartText = stringResource(R.string.template_flight_aircraft_model),
                                topEndText = stringResource(R.string.template_arrival_aircraft_type),
                                bottomStartText = selectedNotification?.flightArrivalDate
                                    ?: stringResource(R.string.not_available),
                                bottomEndText = selectedNotification?.destinationPoint
                                    ?: stringResource(R.string.not_available)
                            )
                        }
                    }
                }
                // The PNR is upper-cased with Locale.ROOT before it is put into the support text;
                // a null PNR shows not_available. The button runs contactUsNavigation and the
                // clickable substring runs alternativeBookingNavigation, and the url is passed to
                // the component alongside them.
                ClickableTextWithOutlinedButton(
                    fullText = stringResource(
                        R.string.template_support_text,
                        selectedNotification?.pnrNumber?.uppercase(Locale.ROOT)
                            ?: stringResource(R.string.not_available)
                    ),
                    clickableString = stringResource(R.string.template_alternate_flight_link_text),
                    url = "https://www.airline.example/in/en/manage/self-reaccomodation.html",
                    buttonText = stringResource(R.string.template_book_flight_link_text),
                    onButtonClick = { contactUsNavigation() },
                    clickableTextWebViewNavigation = { alternativeBookingNavigation() }
                )
                // A fixed label introducing the flight info card.
                Text(
                    text = stringResource(R.string.template_flight_info_text),
                    color = aiTextLabel,
                    style = AITypography.current.bodyLarge
                )
                // Points and cities get the not_available fallback, but departure and arrival
                // times are passed as nullable, so FlightInfoCard decides how to show a missing
                // time. isCancelled is always false on this screen.
                FlightInfoCard(
                    boardingPoint = selectedNotification?.boardingPoint ?: stringResource(R.string.not_available),
                    destinationPoint = selectedNotification?.destinationPoint
                        ?: stringResource(R.string.not_available),
                    boardingCity = selectedNotification?.boardingCity ?: stringResource(R.string.not_available),
                    destinationCity = selectedNotification?.destinationCity ?: stringResource(R.string.not_available),
                    flightDepartureTime = selectedNotification?.flightDepartureTime,
                    flightArrivalTime = selectedNotification?.flightArrivalTime,
                    isCancelled = false
                )
                // With the 16dp spacing before it, this leaves 40dp below the flight info card at
                // the end of the scroll.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
