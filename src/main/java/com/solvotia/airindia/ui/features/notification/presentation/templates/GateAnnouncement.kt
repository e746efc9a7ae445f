/*
 * Shows a full-screen gate boarding announcement for one notification, drawn over a card
 * background. A fixed back button sits above a scrolling column that holds a heading with a
 * description, a warning label, a card with gate, flight number, date and time, an instruction
 * line, and a flight route card. Every field is read from the nullable notification. Each missing
 * text value falls back to the same default label resource, except the departure date, which falls
 * back to an empty string.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.components.BackGroundModifier
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardMainContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardSubContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiRedR500
import com.solvotia.airindia.ui.ui.theme.AiTextLabel
import com.solvotia.airindia.ui.ui.theme.AiTransparent

/**
 * When selectedNotification is null, every text slot shows the default label, and both date slots
 * and the time label are empty. backButtonClick is called on each tap, and this function keeps no
 * state of its own.
 */
@Composable
fun GateAnnouncement(selectedNotification: NotificationItem?, backButtonClick: () -> Unit) {
    // The content lambda is passed as the trailing argument. The align modifier on the column
    // below depends on the scope that BackGroundModifier gives its content.
    BackGroundModifier(
        backgroundDrawable = R.drawable.bg_card,
        backgroundColor = AiTransparent
    ) {


        // statusBarsPadding keeps the back button clear of the status bar. zIndex(1f) draws this
        // column above any sibling left at the default zIndex of 0 within the same parent.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // The back button sits outside the scrolling column, so it stays in place while the
            // rest of the content scrolls.
            IconButton(onClick = {
                backButtonClick()
            }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
            }
            // spacedBy(16.dp) adds a 16dp gap between every pair of children, spacers included. So
            // the 20dp top spacer is followed by another 16dp before the heading.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // The description is formatted with three arguments in a fixed order: flight
                // number, destination city, gate. Only a real flight number is uppercased; the
                // default label is passed unchanged. The list pairs the gate label with the gate
                // value.
                HeadingWithText(
                    stringResource(R.string.gate_boarding_announcement),
                    stringResource(
                        R.string.gate_announcement_description_text,
                        selectedNotification?.flightNumber?.uppercase()
                            ?: stringResource(R.string.label_label_default),
                        selectedNotification?.destinationCity ?: stringResource(R.string.label_label_default),
                        selectedNotification?.gate ?: stringResource(R.string.label_label_default)
                    ),
                    listOf(
                        stringResource(R.string.gate),
                        selectedNotification?.gate ?: stringResource(
                            R.string.label_label_default
                        )
                    )
                )
                Text(
                    text = stringResource(R.string.important_text),
                    color = AiRedR500,
                    style = AITypography.current.bodyLarge
                )
                Card {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The flight number here is not uppercased, unlike in the description. A
                        // value of "ai101" therefore shows as "AI101" above and "ai101" in this
                        // card.
                        CardMainContent(
                            stringResource(R.string.gate), selectedNotification?.gate
                                ?: stringResource(R.string.label_label_default),
                            stringResource(R.string.flight_no),
                            selectedNotification?.flightNumber
                                ?: stringResource(R.string.label_label_default)
                        )
                        // The time label appears only when the departure date is non-null and
                        // non-empty; otherwise it is an empty string. The time value falls back to
                        // the default label, but the date falls back to "". For example, a null
                        // date with time "10:30" gives an empty time label, "10:30" and an empty
                        // date.
                        CardSubContent(
                            Modifier.fillMaxWidth(),
                            stringResource(
                                R.string.date_text
                            ),
                            if (!selectedNotification?.flightDepartureDate.isNullOrEmpty()) stringResource(
                                R.string.time_text
                            ) else "",
                            selectedNotification?.flightDepartureTime
                                ?: stringResource(R.string.label_label_default),
                            selectedNotification?.flightDepartureDate ?: ""
                        )
                    }
                }
                Text(
                    text = stringResource(R.string.proceed_to_your_gate_immediately),
                    color = AiTextLabel,
                    style = AITypography.current.bodyLarge
                )
                Text(
                    text = stringResource(R.string.flight_details_label),
                    color = AiTextLabel,
                    style = AITypography.current.bodyLarge
                )
                // Departure and arrival times are passed through as nullable, with no default
                // label. isCancelled is always false in this template.
                FlightInfoCard(
                    boardingPoint = selectedNotification?.boardingPoint ?: stringResource(R.string.label_label_default),
                    destinationPoint = selectedNotification?.destinationPoint
                        ?: stringResource(R.string.label_label_default),
                    boardingCity = selectedNotification?.boardingCity ?: stringResource(R.string.label_label_default),
                    destinationCity = selectedNotification?.destinationCity
                        ?: stringResource(R.string.label_label_default),
                    flightDepartureTime = selectedNotification?.flightDepartureTime,
                    flightArrivalTime = selectedNotification?.flightArrivalTime,
                    isCancelled = false
                )
                // This spacer, plus the 16dp arrangement gap before it, leaves 40dp of trailing
                // space below the flight card at the end of the scroll.
                Spacer(modifier = Modifier.height(24.dp))
            }

        }

    }

}
