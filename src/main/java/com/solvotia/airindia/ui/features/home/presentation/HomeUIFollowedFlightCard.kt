/*
 * Renders one page of a followed-flight card stack. It hands the sorted FlightData, the stack's
 * page count and a HomeUIFlightStatusNavigation click handler to FollowFlightCardHome, which
 * routes a tapped flight to the flight status detail screen.
 */
package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.home.presentation.components.FollowFlightCardHome

/**
 * Card composable lambda for a single followed flight.
 * Extracts the card rendering from HomeUIFollowedFlightStack.
 */
internal class HomeUIFollowedFlightCard(
    private val sortedFlightData: FlightData,
    private val size: Int,
    private val homeExternalNavigation: (HomeRoute, Any?) -> Unit
) {
    
    /**
     * Every page receives the same sorted data and count.
     */
    @Composable
    operator fun invoke(modifier: Modifier, page: Int) {
        FollowFlightCardHome(
            flightData = sortedFlightData,
            modifier = modifier,
            count = size,
            onCardClick = remember(homeExternalNavigation) { 
                // Keying remember on the callback keeps one handler across recompositions and
                // rebuilds it only when the callback changes.
                HomeUIFlightStatusNavigation(homeExternalNavigation) 
            }
        )
    }
}
