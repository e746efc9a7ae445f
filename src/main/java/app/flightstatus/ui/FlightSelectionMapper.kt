/*
 * Wraps a Flight callback as a Function1 object, so invoking the wrapper just forwards each flight
 * to onFlightSelected.
 */
package app.flightstatus.ui

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight

import kotlin.Unit
import kotlin.jvm.functions.Function1

class FlightSelectionMapper(
    @JvmField val onFlightSelected: (Flight) -> Unit
) : Function1<Flight, Unit> {
    override fun invoke(flight: Flight) { onFlightSelected(flight) }
}
