package com.solvotia.airindia.ui.ui

import android.net.Uri

/**
 * Handles navigation based on deep link parameters (PNR).
 * Checks if the PNR belongs to a MyTrip and sets the start destination accordingly.
 */
internal suspend fun BaseViewModel.handleNavigationBasedOnTrip(deepLink: Uri?) {
    deepLink ?: return

    val pnr = deepLink.getQueryParameter("pnr")
    val isMyTripTrip = pnr?.let { myTripUseCaseProvider.isTripAvailable(it) } ?: false

    if (isMyTripTrip) {
        setUIStateStartDestinationAndData("my_trip", pnr)
    } else {
        val path = deepLink.path
        if (!path.isNullOrBlank()) {
            setUIStateStartDestinationAndData(
                "web_view",
                /*Navigate to URL with query parameters if PNR is available from Deep Link*/
                buildString {
                    append("https://")
                    append(deepLink.host)
                    append(deepLink.path)
                    if (!pnr.isNullOrBlank()) append("?", deepLink.query)
                }
            )
        }
    }
}
