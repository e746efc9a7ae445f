/*
 * Wraps a flow of airport lists. For each emitted list it fills childAirports on every group entry
 * from getChild over that same list, then re-emits it.
 */
package app.repository.coroutines

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.getChild
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AirportListFlow(private val upstream: Flow<List<AirportDetails>>) : Flow<List<AirportDetails>> {
    override suspend fun collect(collector: FlowCollector<List<AirportDetails>>) {
        // apply changes the upstream objects in place, so the emitted list holds the same
        // instances it received.
        upstream.collect { airportDetails ->
            val updatedDetails = airportDetails.map { airportData ->
                airportData.apply { if (airportData.isGroup == true) this.childAirports = airportDetails.getChild(airportData.airportCode) }
            }
            collector.emit(updatedDetails)
        }
    }
}
