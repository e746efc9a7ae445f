/*
 * Works like the unfiltered airport collector, but first narrows the list to airports whose codes
 * are in destinationsFilter, and it leaves isAirportListLoading unchanged.
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.Country

class GetAirportListFromDbWithFilterCollector(
    private val viewModel: CoreViewModel,
    private val showOnlyDomesticFlights: Boolean?
) : FlowCollector<List<AirportDetails>> {

    override suspend fun emit(value: List<AirportDetails>) {
        var airportList = value
        val filteringList = value.filter {
            viewModel.destinationsFilter.contains(it.airportCode)
        }

        // If nothing matches, the full list is used instead of showing no airports. For example, a
        // filter of {BOM} against [DEL, BLR] keeps both airports.
        if (filteringList.isNotEmpty()) {
            airportList = filteringList
        }

        var updatedAirportList = viewModel.getUpdatedAirportListIfLocationEnabled(
            locationEnabled = viewModel.uiState.value.locationEnabled,
            airportList = airportList
        )

        if (showOnlyDomesticFlights == true) {
            updatedAirportList =
                updatedAirportList?.filter { it?.countryCode == Country.India.countryCode }
        }

        viewModel._uiState.update {
            it.copy(
                airportList = updatedAirportList,
            )
        }
    }
}
