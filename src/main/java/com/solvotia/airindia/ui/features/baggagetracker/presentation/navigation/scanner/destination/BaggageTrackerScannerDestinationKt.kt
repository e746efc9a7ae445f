/*
 * Builds the scanner route by serializing the typed Args to JSON, URI-escaping it into the route's
 * {args} placeholder and navigating to the result.
 */
@file:JvmName("BaggageTrackerScannerDestinationKt")

package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.destination

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Extension function on [NavController] for navigating to the [BaggageTrackerScannerDestination] screen.
 *
 * Usage :
 *   navController.gotoBaggageTrackerScanner(showIntroScreen = false)
 */
@Keep
fun NavController.gotoBaggageTrackerScanner(showIntroScreen: Boolean = false) {
    // Args stores the flag as an Int, so true becomes 1 and false becomes 0.
    val args = BaggageTrackerScannerDestination.Args(
        showIntroScreen = if (showIntroScreen) 1 else 0
    )
    // Uri.encode percent-escapes the JSON's braces, quotes and colons so that, for example,
    // {"showIntroScreen":1} stays one intact value inside the route string.
    val route = BaggageTrackerScannerDestination.route
        .replace("{args}", Uri.encode(Json.encodeToString(args)))

    navigate(route)
}
