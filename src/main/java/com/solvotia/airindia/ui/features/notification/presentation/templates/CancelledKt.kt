/*
 * Renders the detail screen for a cancelled-flight notification. A back button sits above a
 * scrollable column holding the heading, a booking card, a contact button and the original-flight
 * card, all drawn on the card_bg background. Most values come from the selected notification and
 * fall back to the nodatadefaulttext string when the notification or that field is null. The two
 * lambdas run only from click handlers, and the screen keeps no state of its own beyond the scroll
 * position.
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
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.ui.button2.shapedOutlinedButton as ShapedOutlinedButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.components.BackGroundModifier
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardSubContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiButtonBackground
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiTextLabel
import com.solvotia.airindia.ui.ui.theme.aiTransparent

/**
 * selectedNotification may be null, and the screen still renders, showing placeholder text instead
 * of values; backButtonClick runs on each tap of the back icon and contactUsNavigation on each tap
 * of the outlined button.
 */
@Composable
fun Cancelled(
    selectedNotification: NotificationItem?,
    backButtonClick: () -> Unit,
    contactUsNavigation: () -> Unit,

    ) {
    // The content lambda is passed to BackGroundModifier with the card_bg drawable and a
    // transparent colour; the align(Alignment.Center) call below takes a full two-axis Alignment,
    // which needs the box-style scope this lambda provides.
    BackGroundModifier(
        backgroundDrawable = R.drawable.card_bg,
        backgroundColor = aiTransparent,
    ) {

        // statusBarsPadding keeps the back button clear of the status bar, and zIndex(1f) draws
        // this column above lower-index siblings in the same scope.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .statusBarsPadding()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back button sits outside the scrolling column, so it stays fixed while the
            // details scroll beneath it.
            IconButton(onClick = { backButtonClick() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            // Only this inner column scrolls, and spacedBy(16.dp) adds a gap between every pair of
            // children, spacers included; the 20dp top spacer plus the 16dp gap puts the heading
            // 36dp below the back button.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // The subtext arguments are positional (uppercased flight number, boarding city,
                // destination city, departure date), so their order must match the placeholders in
                // notification_new_detail_text; boldText lists the flight-number string to
                // emphasise.
                HeadingWithText(
                    title = stringResource(
                        R.string.flight_cancel_heading_text,
                        selectedNotification?.flightNumber ?: stringResource(R.string.nodatadefaulttext)
                    ),
                    subText = stringResource(
                        R.string.notification_new_detail_text,
                        selectedNotification?.flightNumber?.uppercase() ?: stringResource(R.string.nodatadefaulttext),
                        selectedNotification?.boardingCity ?: stringResource(R.string.nodatadefaulttext),
                        selectedNotification?.destinationCity ?: stringResource(R.string.nodatadefaulttext),
                        selectedNotification?.flightDepartureDate ?: stringResource(id = R.string.nodatadefaulttext),
                    ),
                    boldText = listOf(selectedNotification?.flightNumber ?: stringResource(R.string.nodatadefaulttext))
                )


                Text(
                    text = stringResource(id = R.string.notification_flight_changes_detail_text),

                    color = aiGrayG900,
                    style = AITypography.current.subTitleLN
                )
                // CardSubContent takes two labels and then two values by position, pairing the
                // booking reference label with pnrNumber and the flight number label with
                // flightNumber; reordering the arguments would mislabel the values.
                Card {
                    CardSubContent(
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        stringResource(id = R.string.booking_reference_lbl),
                        stringResource(id = R.string.flight_number_lbl),
                        selectedNotification?.pnrNumber ?: stringResource(R.string.nodatadefaulttext),
                        selectedNotification?.flightNumber ?: stringResource(R.string.nodatadefaulttext)
                    )
                }
                Text(
                    text = stringResource(id = R.string.new_flight_detail),
                    color = aiTextLabel, style = AITypography.current.bodyLarge
                )
                // align(Alignment.CenterHorizontally) here is the column-scope version, so only
                // this button is centred while the other children stay start-aligned.
                ShapedOutlinedButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    buttonLabel = stringResource(id = R.string.flight_dashboard_booking_add_message),
                    buttonShape = RoundedCornerShape(4.dp),
                    onButtonClick = { contactUsNavigation() },
                    borderColor = aiButtonBackground,
                    buttonTextColor = aiButtonBackground
                )

                Text(
                    text = stringResource(id = R.string.original_flight_lbl),
                    color = aiTextLabel, style = AITypography.current.bodyLarge
                )
                // Unlike the text fields, the departure and arrival times are passed as nullable
                // values with no placeholder fallback, leaving FlightInfoCard to handle a missing
                // time.
                FlightInfoCard(
                    boardingPoint = selectedNotification?.boardingPoint ?: stringResource(R.string.nodatadefaulttext),
                    destinationPoint = selectedNotification?.destinationPoint ?: stringResource(R.string.nodatadefaulttext),
                    boardingCity = selectedNotification?.boardingCity ?: stringResource(R.string.nodatadefaulttext),
                    destinationCity = selectedNotification?.destinationCity ?: stringResource(R.string.nodatadefaulttext),
                    flightDepartureTime = selectedNotification?.flightDepartureTime,
                    flightArrivalTime = selectedNotification?.flightArrivalTime,
                )
                // With the 16dp gap before it, this spacer leaves 40dp of room after the flight
                // card at the end of the scroll.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }


    }
}
