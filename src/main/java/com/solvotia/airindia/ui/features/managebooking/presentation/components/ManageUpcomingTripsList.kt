/*
 * Shows the upcoming trips on the manage-booking screen as a scrolling list of cards on a light
 * gray background. For each MyTripCardData, it replaces missing text with empty strings, turns the
 * leg count into a stop label and passes the result to UpcomingTripManageBookingCard. The caller
 * supplies the scroll state, so the caller keeps and can control the list position.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.managebooking.presentation.ManageBookingUIState
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.ui.theme.aiXXLightGray

/**
 * uiState is not read here; the same value goes unchanged to every card.
 */
@Composable
fun ManageUpcomingTripsList(
    upcomingTrips: List<MyTripCardData>,
    onViewTripClick: (TripsData) -> Unit,
    upcomingTripsScrollState: LazyListState,
    uiState: ManageBookingUIState
) {
    // The gray background sits behind the whole list, and this Column holds only the LazyColumn,
    // so the zero spacing has no visible effect.
    Column(
        modifier = Modifier.background(aiXXLightGray, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start

    ) {
        // The 24dp content padding insets the first and last cards from the edges, and the cards
        // sit 16dp apart.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(), state = upcomingTripsScrollState,
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each trip is keyed by its position in the list
            items(upcomingTrips, key = { upcomingTrips.indexOf(it) }) { upcomingTrip ->
                val cityName = upcomingTrip.arrivalCityName ?: ""
                // Missing values become empty strings so the card always receives non-null text.
                val departureDate = upcomingTrip.departureDate ?: ""
                val stopsAndFlight = upcomingTrip.tripType ?: ""
                val travellerDetail = upcomingTrip.paxCount ?: ""
                val pnr = upcomingTrip.pnr ?: ""
                val fromCode = upcomingTrip.departureCode ?: ""
                val toCode = upcomingTrip.arrivalCode ?: ""
                // One leg or zero legs reads as non-stop; otherwise stops equal legs minus one, so
                // 3 legs give "2 stops". A null count skips both checks and falls back to 2,
                // giving 1 stop.
                val stops: String = if (upcomingTrip.legsOfBoundCount == 0 || upcomingTrip.legsOfBoundCount == 1)
                    stringResource(R.string.non_stop) else stringResource(R.string.stops,
                    (upcomingTrip.legsOfBoundCount ?: 2) - 1)
                val imageUrl = upcomingTrip.img ?: ""
                val disableViewTrip = upcomingTrip.disableViewTrip

                // A tap calls onViewTripClick only when tripsData is non-null; otherwise it does
                // nothing.
                UpcomingTripManageBookingCard(
                    arrivalCityName = cityName,
                    departureDate = departureDate,
                    tripType = stopsAndFlight,
                    paxCount = travellerDetail,
                    pnr = pnr,
                    departureCode = fromCode,
                    arrivalCode = toCode,
                    stopText = stops,
                    img = imageUrl,
                    disableViewTripAndPaxCount = disableViewTrip,
                    uiState = uiState,
                    onViewTripClick = { upcomingTrip.tripsData?.let(onViewTripClick) },
                )
            }
        }
    }
}
