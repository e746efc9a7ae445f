/*
 * Turns a tab index picked in the UI into a flight phase and reports it as a copy of data, writing
 * the index into phaseState first.
 */
package flightstatus.screen

import androidx.compose.runtime.MutableIntState
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.FlightPhase
import com.solvotia.airindia.ui.features.flightstatus.presentation.state.SearchFlightTabData

class PhaseSelectHandler(
    private val onChange: (SearchFlightTabData) -> Unit,
    private val data: SearchFlightTabData,
    private val phaseState: MutableIntState
) : (Int) -> Unit {
    override fun invoke(newIndex: Int) {
        phaseState.intValue = newIndex
        onChange(
            data.copy(
                flightPhase = if (phaseState.intValue == 0) FlightPhase.DEPARTING else FlightPhase.ARRIVING
            )
        )
    }
}
