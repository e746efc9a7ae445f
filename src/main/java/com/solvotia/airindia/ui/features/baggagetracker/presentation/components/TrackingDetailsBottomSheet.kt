/*
 * Renders the contents of a bottom sheet with tracking details for one baggage tag.
 * TrackingDetailsBottomSheet chooses which tag to show, preferring the refreshed tag held in the
 * listing state over the tag passed in. If that tag has no routes it shows the NoDataScreen empty
 * state; otherwise it passes the tag, flight data and belt number to BaggageTrackingDetailsCard.
 * Both branches wrap the caller's refresh callback so it does nothing while routes are loading.
 * The card branch also requires the flight's identifiers to be present. PassengerItem is a
 * separate row that shows a passenger name, an icon when selected and a divider between rows.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.components

import common.BottomSheet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTag
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.FlightData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerListingState
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiLightGray
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Empty state made of an image, a two-line message and a refresh button. The button calls
 * onRefreshCall directly, so any guard against repeated or premature refreshes has to be in the
 * callback the caller passes in, as TrackingDetailsBottomSheet does.
 */
@Composable
fun NoDataScreen(
    uiState: BaggageTrackerListingState,
    onRefreshCall: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_suitcase),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 35dp side padding narrows the centred text block so the long message wraps
            // inside the sheet instead of spanning its full width.
            Column(
                modifier = Modifier.padding(horizontal = 35.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.no_tracking_details_available_for_your_bag),
                    style = AITypography.current.subTitleMNR,
                    color = aiBlack,
                    textAlign = TextAlign.Center
                    )
                Text(
                    text = stringResource(id = R.string.unfortunately_we_were_not_able_to_find_any_disruption_details_for_you),
                    style = AITypography.current.bodySmall,
                    color = aiTextBody,
                    textAlign = TextAlign.Center
                    )
            }
            RefreshButton(onRefreshCall)
        }
    }
}

/**
 * One row of a passenger list. isSelected only decides whether the icon is drawn, and isLastItem
 * only decides whether a divider is drawn under the row.
 */
@Composable
fun PassengerItem(passengerName: String, isSelected: Boolean, isLastItem: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 5.5 and 4.0 weights split the row width, so the name gets 5.5/9.5, about 58%.
            // The icon slot keeps the remaining 42% even when nothing is selected, so the name's
            // width stays the same whether or not the row is selected.
            Text(
                text = passengerName,
                modifier = Modifier.weight(5.5f, true),

                color = aiLightGray,
                style = AITypography.current.buttonMediumNR
            )

            Row(
                modifier = Modifier.weight(4.0f, true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (isSelected) {
                    Image(
                        painter = painterResource(id = R.drawable.tool_icon_1),
                        contentDescription = "",
                        modifier = Modifier.size(26.dp),
                        contentScale = ContentScale.None
                    )
                }
            }
        }
        // Dividers are drawn only between rows, so the list does not end with a separator line.
        if (!isLastItem) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = aiDarkDisabledWhite
            )
        }
    }
}

@Composable
fun TrackingDetailsBottomSheet(
    uiState: BaggageTrackerListingState,
    onDismiss: () -> Unit,
    onRefreshCall: () -> Unit,
    flightData: FlightData,
    tagDetails: BaggageTrackerTag,
    baggageBeltNumberData: BaggageClaimBeltNumber?,
) {
    // remember is keyed on selectedTagRefreshed, so the state is rebuilt only when that value
    // changes. While it is null the sheet shows tagDetails; once a refresh stores a tag there, the
    // sheet shows the refreshed tag. A new tagDetails alone does not reset data while
    // selectedTagRefreshed stays the same.
    val data by remember(uiState.selectedTagRefreshed) {
        mutableStateOf(
            uiState.selectedTagRefreshed ?: tagDetails
        )
    }

    BottomSheet(
        toolbarTitle = stringResource(id = R.string.baggage_tracking_details).uppercase(),
        onDismiss = onDismiss
    ) {
        Box(
            Modifier
                .background(aiWhite),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(30.dp),
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                // Both a null route list and an empty one lead to the empty state, so the card is
                // only built when at least one route exists.
                if (data.routes.isNullOrEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(bottom = 30.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Drops taps while routes are loading, so pressing the button repeatedly
                        // does not start overlapping refreshes.
                        NoDataScreen(uiState, onRefreshCall = {
                            if (!uiState.isRoutesAreLoading)
                                onRefreshCall()
                        })
                    }
                } else {
                    // Refresh goes ahead only when flight number, departure date and operator code
                    // are all non-null and non-empty and no load is in progress. For example, if
                    // the operator code is missing, a tap does nothing.
                    BaggageTrackingDetailsCard(
                        uiState,
                        data = data,
                        onRefreshCall = {
                            if (!flightData.flightNumber.isNullOrEmpty() &&
                                !flightData.departureDate.isNullOrEmpty() &&
                                !flightData.operatorCode.isNullOrEmpty() &&
                                !uiState.isRoutesAreLoading
                            )
                                onRefreshCall()
                        },
                        flightData = flightData,
                        baggageBeltNumberData = baggageBeltNumberData
                    )

                }

            }

        }
    }
}
