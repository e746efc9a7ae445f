/*
 * Fills the followed-flights LazyRow with one item per entry of uiState.followedFlights, each
 * drawn by HomeUIFollowedFlightStack. Items get no key, and their content type comes from
 * HomeUIItemContentType wrapping HomeUINoKey, which yields null for every index.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit

/**
 * LazyRow content for the followed flights section.
 */
internal class HomeUIFollowedFlightsRow(
    private val uiState: HomeUIState,
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            val followedFlights = uiState.followedFlights
            // Items have no key and a null content type
            val homeUINoKey = HomeUINoKey
            // An empty list adds no items to the row.
            val flightCount = followedFlights.size
            // Without keys, the lazy list tracks items by position, so reordering followedFlights
            // moves item state with the index rather than with the entry.
            items(
                count = flightCount,
                key = null,
                contentType = HomeUIItemContentType(
                    contentType = homeUINoKey,
                    items = followedFlights
                ),
                itemContent = { index -> HomeUIFollowedFlightStack(
                    items = followedFlights,
                    homeExternalNavigation = homeExternalNavigation
                )(this, index) }
            )
        }
    }
}
