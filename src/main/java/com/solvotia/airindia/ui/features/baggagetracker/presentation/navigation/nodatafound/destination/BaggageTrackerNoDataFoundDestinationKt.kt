/*
 * Holds a NavController extension that swaps the current screen for the not-found screen without a
 * retry option.
 */
@file:JvmName("BaggageTrackerNoDataFoundDestinationKt")

package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.destination

import android.net.Uri
import androidx.navigation.NavController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavController.replaceWithBaggageTrackerNoDataFound() {
   // Drop the current screen so the not-found screen replaces it
   popBackStack()
   // Always passes showRetry = false.
   val args: BaggageTrackerNoDataFoundDestination.Args = BaggageTrackerNoDataFoundDestination.Args(false)
   val route: String = BaggageTrackerNoDataFoundDestination.route
   // Encoding escapes the braces and quotes in JSON such as {"showRetry":false}, so the whole
   // string survives as one query value.
   val encodedArgs: String = Uri.encode(Json.encodeToString(args))
   navigate(route.replace("{args}", encodedArgs))
}
