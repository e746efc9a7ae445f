/*
 * Wraps a two-airport predicate as an arity-two function object whose invoke returns the
 * predicate's answer unchanged. Either airport is passed through as given, even when it is null.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

internal class TripInternationalCheck3(
  private val isTripInternational: (AirportDetails?, AirportDetails?) -> Boolean) :
  Lambda<Boolean>(2), Function2<AirportDetails?, AirportDetails?, Boolean> {
  override fun invoke(departure: AirportDetails?,
    destination: AirportDetails?): Boolean {
    return isTripInternational(departure, destination)
  }

}
