/*
 * Runs when an airport is picked: if origin and destination currently hold the same airport code,
 * it writes the picked airport as origin and clears the destination in the home UI state;
 * otherwise it leaves the state untouched.
 */
package app.renritix.ui

import app.renritix.viewmodel.RenriTixViewModel
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import kotlin.jvm.internal.Lambda

class AirportSelectHandler(
    val viewModel: RenriTixViewModel,
) : Lambda<Unit>(1), (AirportDetails?) -> Unit {
    override fun invoke(value: AirportDetails?) {
        var snapshot = viewModel.homeUiStateFlow.value
        val fromAirport = snapshot.fromAirport
        val toAirport = snapshot.toAirport
        // Only when both airports share a code: take the picked one as origin and clear the destination
        if (fromAirport != null && toAirport != null && fromAirport.airportCode == toAirport.airportCode) {
            // Compare-and-set retry: each pass copies a fresh snapshot, so a concurrent write
            // between read and set is never overwritten.
            while (true) {
                snapshot = viewModel.homeUiStateFlow.value
                val flow = viewModel.homeUiStateFlow
                val current = snapshot
                val new = snapshot.copy(
                    fromAirport = value,
                    toAirport = null,
                )
                val updated = flow.compareAndSet(current, new)
                if (updated) {
                    return
                }
            }
        }
    }
}
