/*
 * Renders a full-screen check-in advisory from a notification item, showing a heading, a PNR and
 * flight card, a check-in button, a domestic-flight note and a route card. Every text field reads
 * from the nullable item and falls back to the placeholder string resource when the item or that
 * field is null, so the screen still draws with no data. The only outgoing actions are the back
 * callback and the check-in callback, which receives the PNR and last name, or empty strings when
 * they are missing. The layout puts a fixed back button above a vertically scrolling column inside
 * the shared background wrapper.
 */
package com.solvotia.airindia.ui.features.notification.presentation.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import buttons.ActionButton
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.components.BackGroundModifier
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardMainContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.CardSubContent
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.FlightInfoCard
import com.solvotia.airindia.ui.features.notification.presentation.templates.components.HeadingWithText
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrayG900
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import com.solvotia.airindia.ui.ui.theme.aiTransparent

/**
 * item may be null, and each display value is resolved on its own with the elvis operator, so a
 * partial item shows real values beside placeholders. onCheckInButtonClicked is invoked only from
 * the check-in button and gets item?.pnrNumber and item?.lastName, each defaulting to an empty
 * string, so callers must handle blank input. flightDepartureTime and flightArrivalTime reach
 * FlightInfoCard still nullable, and isCancelled is always false on this screen.
 */
@Composable
fun CheckInAdvisory(
    item: NotificationItem?,
    backButtonClick: () -> Unit,
    onCheckInButtonClicked: (pnr: String, lastName: String) -> Unit
) {
    val context = LocalContext.current
    // background drawable resource id
    BackGroundModifier(backgroundDrawable = 2131231275, backgroundColor = aiTransparent) {
        // The outer column fills the wrapper, insets below the status bar and sets 24dp side
        // margins; zIndex 1f draws it above any sibling content left at the default zIndex of 0 in
        // the same parent.
        Column(
            modifier = Modifier
                .fillMaxSize(fraction = 1f)
                .statusBarsPadding()
                .align(alignment = Alignment.Center)
                .padding(horizontal = 24.dp)
                .zIndex(zIndex = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Sits outside the scrolling column, so the back button stays at the top while the
            // advisory content scrolls beneath it.
            IconButton(onClick = { backButtonClick() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // spacedBy(16.dp) inserts 16dp between every pair of children, spacers included, so
            // the gaps here add to the spacer heights.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Together with the 16dp gap that follows, the heading starts 36dp below the top
                // of the scroll area.
                Spacer(modifier = Modifier.height(20.dp))
                // The description string takes two format arguments in order: the flight number
                // uppercased, so ai101 becomes AI101, and then the destination city. Each argument
                // falls back to the placeholder independently.
                HeadingWithText(
                    title = stringResource(id = R.string.label_checked_in_advisory_heading),
                    subText = stringResource(
                        id = R.string.label_checked_in_advisory_desc,
                        item?.flightNumber?.uppercase()
                            ?: stringResource(id = R.string.label_placeholder),
                        item?.destinationCity ?: stringResource(id = R.string.label_placeholder)
                    )
                )
                // first card
                Card {
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The PNR notice text is passed positionally as the first parameter, with
                        // the PNR itself, or the placeholder, as startText.
                        CardMainContent(
                            stringResource(id = R.string.label_please_note_pnr_will),
                            startText = item?.pnrNumber ?: stringResource(id = R.string.label_placeholder)
                        )
                        // Here flightNumber is shown as stored, without the uppercasing applied in
                        // the heading, and the departure date string is passed through unchanged.
                        CardSubContent(
                            topStartText = stringResource(id = R.string.label_flight),
                            topEndText = stringResource(id = R.string.label_onward),
                            bottomStartText = item?.flightNumber ?: stringResource(id = R.string.label_placeholder),
                            bottomEndText = item?.flightDepartureDate
                                ?: stringResource(id = R.string.label_placeholder)
                        )
                    }
                }
                // check-in text
                Text(
                    text = stringResource(id = R.string.label_check_in_for_flight),
                    style = AITypography.current.subTitleLN,
                    color = aiGrayG900,
                )
                // Check-in cta
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.label_intl_check_in),
                    onClick = {
                        onCheckInButtonClicked(
                            item?.pnrNumber ?: "",
                            item?.lastName ?: ""
                        )
                    }
                )
                // domestic check-in text
                Text(
                    text = stringResource(id = R.string.label_domestic_flight_txt),
                    style = AITypography.current.bodyLarge,
                    color = aiRedR500,
                )
                // card flight info
                FlightInfoCard(
                    boardingPoint = item?.boardingPoint
                        ?: stringResource(id = R.string.label_placeholder),
                    destinationPoint = item?.destinationPoint
                        ?: stringResource(id = R.string.label_placeholder),
                    boardingCity = item?.boardingCity
                        ?: stringResource(id = R.string.label_placeholder),
                    destinationCity = item?.destinationCity
                        ?: stringResource(id = R.string.label_placeholder),
                    flightDepartureTime = item?.flightDepartureTime,
                    flightArrivalTime = item?.flightArrivalTime,
                    isCancelled = false
                )

                // Because of spacedBy, this leaves 16dp plus 24dp, 40dp in total, below the flight
                // info card at the end of the scrolling content.
                Spacer(modifier = Modifier.height(24.dp))

            }
        }
    }
}
