/*
 * Wraps a flight-selection lambda as a Function1 class, forwarding each selected Flight unchanged.
 */
package app.dining2

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Flight

class FlightSelectionCallback(private val onFlightSelected: (Flight) -> Unit) : Function1<Flight, Unit> {
    override fun invoke(flight: Flight) {
        onFlightSelected(flight)
    }
}
