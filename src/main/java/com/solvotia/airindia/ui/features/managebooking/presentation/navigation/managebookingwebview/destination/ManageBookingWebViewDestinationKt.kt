/*
 * Opens the web view destination by filling the route's {args} slot with the arguments encoded as
 * JSON and then URL-escaped, and checks that all three fields are present.
 */
@file:JvmName("ManageBookingWebViewDestinationKt")

package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination

import android.net.Uri
import androidx.navigation.NavController
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavController.goToManageBookingWebViewScreen(pnr: String, webTitle: String, lastName: String) {
    val args = ManageBookingWebViewDestination.ManageBookingWebViewArgs(pnr = pnr, lastName = lastName,webTitle = webTitle)
    // Uri.encode escapes the quotes, braces and colons in the JSON, so it survives as a single
    // query value.
    navigate(
        ManageBookingWebViewDestination.route.replace(
            "{args}",
            Uri.encode(Json.encodeToString(args))
        )
    )
}

fun ManageBookingWebViewDestination.ManageBookingWebViewArgs.isValid(): Boolean {
    return pnr != null && webTitle != null && lastName != null
}
