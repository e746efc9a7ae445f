/*
 * Builds this destination's concrete route from a tag group id and navigates there; JvmName gives
 * these functions the class name that the destination file's name would produce.
 */
@file:JvmName("BaggageTrackerTrackingDetailsTagDestinationKt")

package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination

import android.net.Uri
import androidx.navigation.NavController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavController.gotoBaggageTrackerTrackingDetailsTag(tagGroupId : String) {
    val route = BaggageTrackerTrackingDetailsTagDestination.route
    val args = BaggageTrackerTrackingDetailsTagDestination.Args(
        tagGroupId
    )
    val encodedArgs = Json.encodeToString(args)
    // Escapes the JSON's braces and quotes so it survives as one query value.
    val encoded = Uri.encode(encodedArgs)
    val finalRoute = route.replace("{args}", encoded)
    this.navigate(finalRoute)
}

fun BaggageTrackerTrackingDetailsTagDestination.Args.isValid(): Boolean = this.tagGroupId != null
