/*
 * Combines two callbacks into one function object that takes optional booking details.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import kotlin.jvm.internal.Lambda

internal class RecentSearchUpdateListener6(
  private val updateRecentSearch: () -> Unit,
  private val updateFlightBookingDetails: (FlightBookingDetails?) -> Unit) :
  Lambda<Unit>(1), (FlightBookingDetails?) -> Unit {
  override fun invoke(details: FlightBookingDetails?) {
    // The recent search is refreshed first, and only then do the details, null included, reach the
    // second callback.
    updateRecentSearch()
    updateFlightBookingDetails(details)
  }

}
