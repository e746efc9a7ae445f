/*
 * Gives this file's top-level functions the JVM class name BaggageTrackerAddBaggageDestinationKt.
 * Its one function opens the baggage tracker at the add-baggage screen with prefilled arguments.
 */
@file:JvmName("BaggageTrackerAddBaggageDestinationKt")

package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination

import android.net.Uri
import androidx.annotation.Keep
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Keep
fun NavController.gotoBaggageTrackerRoot(
  tags: Set<String> = emptySet(),
  flightNumber: String? = null,
  departureDate: Long? = null,
  pnr: String? = null,
  lastName: String? = null,
) {
  // tags defaults to an empty set here, so Args built on this path never carry null tags.
  // Navigation uses single-top, so the destination is reused if it is already on top rather than
  // pushed again.
  val args = BaggageTrackerAddBaggageDestination.Args(
    tags = tags,
    flightNumber = flightNumber,
    departureDate = departureDate,
    pnr = pnr,
    lastName = lastName,
  )
  // Args travel in the route as URL-encoded JSON.
  navigate(
    route = BaggageTrackerAddBaggageDestination.route.replace("{args}", Uri.encode(Json.encodeToString(args))),
    navOptions = NavOptions.Builder().setLaunchSingleTop(true).build(),
  )
}
