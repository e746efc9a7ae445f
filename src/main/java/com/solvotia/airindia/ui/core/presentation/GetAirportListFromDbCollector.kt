/*
 * Takes each airport list read from the database, has the view model adjust it for the current
 * locationEnabled flag, keeps only Indian airports when asked, and publishes the list while
 * clearing isAirportListLoading.
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.Country

class GetAirportListFromDbCollector(
    private val viewModel: CoreViewModel,
    private val showOnlyDomesticFlights: Boolean?
) : FlowCollector<List<AirportDetails>> {

    override suspend fun emit(value: List<AirportDetails>) {
        var updatedAirportList = viewModel.getUpdatedAirportListIfLocationEnabled(
            locationEnabled = viewModel.uiState.value.locationEnabled,
            airportList = value
        )

        // Only an explicit true narrows the list, while null and false keep every country. A null
        // list from the location step stays null.
        if (showOnlyDomesticFlights == true) {
            updatedAirportList =
                updatedAirportList?.filter { it?.countryCode == Country.India.countryCode }
        }

        viewModel._uiState.update {
            it.copy(
                airportList = updatedAirportList,
                isAirportListLoading = false
            )
        }
    }
}
