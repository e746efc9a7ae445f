/*
 * Builds the card stack for one followed entry in the lazy row. It copies the entry with its
 * flights sorted by origin local departure time, then lets CardStack draw one
 * HomeUIFollowedFlightCard per page.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.home.presentation.components.CardStack

/**
 * Card stack render lambda for LazyListScope.items().
 * Shows the flights of one followed entry, sorted by origin departure time.
 */
internal class HomeUIFollowedFlightStack(
    private val items: List<FlightData>,
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // The index must be within items, since lookup is direct.
        val followData = items[index]
        // A null flights list still counts as one page, while an empty list gives 0 pages.
        val size = followData.flights?.size ?: 1
        // compareValues puts null times first, so [null, 10:00, 08:00] becomes [null, 08:00,
        // 10:00]. copy leaves the stored entry unchanged.
        val sortedFlightData = followData.copy(
            flights = followData.flights?.sortedWith(
                FlightOriginComparator()
            )
        )

        CardStack(
            listCount = size,
            content = { modifier, page -> HomeUIFollowedFlightCard(
                sortedFlightData = sortedFlightData,
                size = size,
                homeExternalNavigation = homeExternalNavigation
            )(modifier, page) }
        )
    }
}
