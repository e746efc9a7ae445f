@file:JvmName("BaggageTrackerFlightDetailsDestinationKt")

package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.destination

import android.net.Uri
import androidx.navigation.NavController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavController.gotoBaggageTrackerInputFlightDetails(tagsCount: Int) {
    val args = BaggageTrackerFlightDetailsDestination.Args(tagsCount = tagsCount)
    navigate(
        BaggageTrackerFlightDetailsDestination.route.replace("{args}", Uri.encode(Json.encodeToString(args)))
    )
}
