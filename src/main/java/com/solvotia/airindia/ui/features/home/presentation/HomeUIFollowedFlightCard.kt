package com.solvotia.airindia.ui.features.home.presentation

import androidx.compose.runtime.Composer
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
) : (Modifier, Int, Composer, Int) -> Unit {
    
    /**
     * The page argument is not used; every card in the stack gets the same sorted flight data and
     * total.
     */
    override fun invoke(modifier: Modifier, page: Int, composer: Composer, changed: Int) {
        FollowFlightCardHome(
            flightData = sortedFlightData,
            modifier = modifier,
            totalCards = size,
            onNotificationClick = remember(homeExternalNavigation) { 
                HomeUIFlightStatusNavigation(homeExternalNavigation) 
            }
        )
    }
}
