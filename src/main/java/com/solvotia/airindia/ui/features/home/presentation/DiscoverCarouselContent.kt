/*
 * Draws the home screen's discover carousel inside an animated visibility block, showing a
 * snapping horizontal row only when the UI state has destination cards. The caller's list state
 * drives both the scroll position and the snap fling. A DiscoverCardsContent built from the same
 * UI state and callbacks fills the row. The visibility scope argument is not read.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

internal class DiscoverCarouselContent(private val uiState: HomeUIState, private val homeMandapaLazyListState: LazyListState, private val homeExternalNavigation: (HomeRoute, Any?) -> Unit, private val context: Context, private val gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit, private val homeNavigation: (HomeRoute, Any?) -> Unit, private val onBaggageTrackerClicked: (MyTripMandapaCardData.MandapaBaggageTrackerData) -> Unit) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {

        // This holds the destination list itself and is only tested for null or empty.
        val showSimpleLogin = uiState.discoverDestinationsData

        val modifier = Modifier
            .padding(top = 12.dp)


        // With a null or empty list nothing is emitted, so no row, top padding or snap behaviour
        // appears.
        if (!showSimpleLogin.isNullOrEmpty()) {

            // Passing the same homeMandapaLazyListState to the row and to
            // rememberSnapFlingBehavior makes flings settle on this list's item boundaries; the
            // 24dp horizontal content padding insets the first and last cards.
            LazyRow(
                modifier = modifier,
                state = homeMandapaLazyListState,
                contentPadding = PaddingValues(horizontal = 24.dp),
                flingBehavior = rememberSnapFlingBehavior(homeMandapaLazyListState),
                content = DiscoverCardsContent(uiState = uiState,
                    homeExternalNavigation = homeExternalNavigation,
                    context = context,
                    gotoFlightStatus = gotoFlightStatus,
                    homeNavigation = homeNavigation,
                    onBaggageTrackerClicked = onBaggageTrackerClicked)
            )
        }
    }

}
