/*
 * Handles each menu result from a flight menu flow. Successful results are saved through the
 * dining menu repository. Then each menu entry's class code lists are merged into one list and
 * passed to collectMenuDetails, so there is one call per entry. Results with any other status are
 * dropped.
 */
package app.mytrip.usecase

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import kotlinx.coroutines.flow.FlowCollector

class FlightMenuCollector(
    private val myTripUseCase: MyTripUseCase,
    private val request: FlightMenuRequest
) : FlowCollector<Resource<FlightMenu>> {

    override suspend fun emit(value: Resource<FlightMenu>) {
        handleFlightMenu(value)
    }

    private suspend fun handleFlightMenu(resource: Resource<FlightMenu>) {
        if (resource.status != Status.SUCCESS) return

        val flightMenu = resource.data?.data

        val repository = myTripUseCase.diningMenuRepository
        // Saving comes before the null check below, so the repository is called even when the menu
        // is null.
        repository.saveMenuData(flightMenu, request)

        val menuData = resource.data?.data ?: return

        // Menu details are requested per entry, economy codes first and first class codes last
        for (data in menuData) {
            val firstClassCodes = repository.flattenToStrings(data.firstClassMenuCodes)
            val withBusinessCodes = repository.flattenToStrings(data.businessClassMenuCodes) + firstClassCodes
            val withPremiumEconomyCodes =
                repository.flattenToStrings(data.premiumEconomyClassMenuCodes) + withBusinessCodes
            // For example, economy [E1], premium [P1], business [B1] and first [F1] give [E1, P1,
            // B1, F1].
            val allMenuCodes = repository.flattenToStrings(data.economyClassMenuCodes) + withPremiumEconomyCodes
            myTripUseCase.collectMenuDetails(allMenuCodes)
        }
    }
}
