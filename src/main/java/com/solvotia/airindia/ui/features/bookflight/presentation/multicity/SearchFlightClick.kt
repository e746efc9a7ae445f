/*
 * Handles the search button. It records a link-click analytics event, then passes booking details
 * built from the current legs, passenger counts and selected class to the searchFlight callback.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.multicity

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import analytics.AnalyticsCategory
import kotlin.Triple

class SearchFlightClick(
    val context: Context,
    val searchFlight: (FlightBookingDetails) -> Unit,
    val multiFlightDetails: MutableMap<Int, Triple<AirportDetails?, AirportDetails?, Long?>>,
    val passengers: MutableState<Triple<Int, Int, Int>>,
    val selectedClass: MutableState<ClassType?>
) : () -> Unit {
    override fun invoke() {
        val category = AnalyticsCategory.OTHER
        AnalyticsTracker.trackLinkClick(
            "Book Flight - Multi City",
            "Multi City - Search Flights",
            null,
            null,
        )
        // The passenger and class states are read at the moment of the click, so the search uses
        // the latest selections.
        searchFlight(
            buildFlightBookingDetails(
                multiFlightDetails,
                passengers.value,
                selectedClass.value
            )
        )
    }
}
