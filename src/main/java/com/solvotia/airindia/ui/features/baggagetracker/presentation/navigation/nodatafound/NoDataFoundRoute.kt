package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageNoResultsFound
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.destination.BaggageTrackerNoDataFoundDestination

/**
 * The not-found destination of the baggage tracker graph: the no-results message; back returns to
 * the screen before the failed lookup.
 */
fun NavGraphBuilder.baggageTrackerNoDataScreenRoute(
    navController: NavController,
) {
    composable(
        route = BaggageTrackerNoDataFoundDestination.route,
        arguments = BaggageTrackerNoDataFoundDestination.arguments
    ) {
        BackHandler { navController.popBackStack() }
        BaggageNoResultsFound(modifier = Modifier.fillMaxSize())
    }
}
