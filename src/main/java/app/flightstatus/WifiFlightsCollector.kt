/*
 * Saves the Wi-Fi-enabled aircraft from a successful response to the repository and records the
 * refresh time; error and loading responses are ignored.
 */
package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.home.core.models.WifiEnabledFlightNamesList
import kotlinx.coroutines.flow.FlowCollector

class WifiFlightsCollector(val useCase: FlightStatusUseCaseImpl) : FlowCollector<Resource<*>> {
    override suspend fun emit(response: Resource<*>) {
        if (response.status == Status.SUCCESS) {
            (response.data as WifiEnabledFlightNamesList?)?.generateWifiEnabledAirCrafts()?.let { wifiEnabledAirCraftsList ->
                useCase.aiDataStore.wifiEnabledAirportsLastUpdatedTime = System.currentTimeMillis()
                useCase.flightStatusRepository.insertWifiEnabledFlights(wifiEnabledAirCraftsList)
            }
        }
    }
}
