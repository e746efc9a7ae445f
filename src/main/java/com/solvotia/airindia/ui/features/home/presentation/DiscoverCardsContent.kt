/*
 * Supplies the items of a horizontal lazy list of discover destination cards and serves as that
 * list's content lambda. When invoked with the list scope, it picks one card height for the whole
 * row. It then registers one item per entry of the UI state's destination list, and
 * HomeItemsContent renders each one with the same callbacks and context passed through unchanged.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.solvotia.airindia.ui.features.flightstatus.core.models.FlightStatusDeepLinkData
import com.solvotia.airindia.ui.features.home.core.models.DiscoverDestinationCardType
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData

internal class DiscoverCardsContent(private val uiState: HomeUIState, private val homeExternalNavigation: (HomeRoute, Any?) -> Unit, private val context: Context, private val gotoFlightStatus: (FlightStatusDeepLinkData) -> Unit, private val homeNavigation: (HomeRoute, Any?) -> Unit, private val onBaggageTrackerClicked: (MyTripMandapaCardData.MandapaBaggageTrackerData) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {

        // Trip cards need more room than the other destination cards.
        val cardHeight: Int
        // The height is chosen once for all cards, so a single trip card anywhere in the list
        // makes every card 400 tall; null destination data counts as empty and gives 330.
        if (uiState.discoverDestinationsData.orEmpty().any {
                it.cardType == DiscoverDestinationCardType.TripCard
            }) {
            cardHeight = 400
        } else {
            cardHeight = 330
        }

        // The count and the items both read the same orEmpty list, so a null list adds no items;
        // the Int height is converted to Float for HomeItemsContent.
        lazyRow.items(
            count = uiState.discoverDestinationsData.orEmpty().size,
            itemContent = { index -> HomeItemsContent(items = uiState.discoverDestinationsData.orEmpty(),
                uiState = uiState,
                cardHeight = cardHeight.toFloat(),
                homeExternalNavigation = homeExternalNavigation,
                context = context,
                gotoFlightStatus = gotoFlightStatus,
                homeNavigation = homeNavigation,
                onBaggageTrackerClicked = onBaggageTrackerClicked)(this, index) }
        )
    }
}
