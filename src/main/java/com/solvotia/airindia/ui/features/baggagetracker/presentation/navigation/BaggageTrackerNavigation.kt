/*
 * Builds the nested baggage tracker navigation graph, registered under the route "Baggage Tracker"
 * and opening on the add-baggage destination. Each screen route is added by its own builder. Every
 * builder except the no-data screen's receives the same NavController, the current BaseUIState and
 * its setter, so those screens read and update one UI state held by the caller.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.baggageTrackerAddBaggageRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.baggageTrackerFlightDetailsRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.baggageTrackerNoDataScreenRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.baggageTrackerScannerRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.baggageTrackerTrackingDetailsPnrRoute
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.baggageTrackerTrackingDetailsTagRoute
import com.solvotia.airindia.ui.ui.BaseUIState

fun NavGraphBuilder.baggageTrackerRootNavigation(
  navController: NavController,
  baseUIState: BaseUIState,
  setBaseUIState: (BaseUIState) -> Unit,
) {
  // Navigating to the route "Baggage Tracker" resolves to this graph and shows its start
  // destination, so outside callers need not know the routes of individual screens.
  navigation(
    startDestination = BaggageTrackerAddBaggageDestination.route,
    route = "Baggage Tracker",
  ) {
    // The start destination must be one of the routes registered below, otherwise the graph cannot
    // be built.
    baggageTrackerAddBaggageRoute(
      navController = navController,
      baseUIState = baseUIState,
      setBaseUIState = setBaseUIState,
    )
    baggageTrackerScannerRoute(
      navController = navController,
      baseUIState = baseUIState,
      setBaseUIState = setBaseUIState,
    )
    baggageTrackerFlightDetailsRoute(
      navController = navController,
      baseUIState = baseUIState,
      setBaseUIState = setBaseUIState,
    )
    baggageTrackerTrackingDetailsPnrRoute(
      navController = navController,
      baseUIState = baseUIState,
      setBaseUIState = setBaseUIState,
    )
    baggageTrackerTrackingDetailsTagRoute(
      navController = navController,
      baseUIState = baseUIState,
      setBaseUIState = setBaseUIState,
    )
    // This route receives only the NavController, not the shared UI state or its setter.
    baggageTrackerNoDataScreenRoute(
      navController = navController,
    )
  }
}
