/*
 * Collects origin-based destination results and decides whether concessions apply to the chosen
 * destination airport.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations
import com.solvotia.airindia.ui.core.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class BookFlightViewModelFindAirportConcessionCategoryAndUpdateState12<T>(
    private val viewModel: BookFlightViewModel,
    private val destinationAirportCode: String
) : FlowCollector<Resource<OriginBasedDestinations?>> {
    override suspend fun emit(value: Resource<OriginBasedDestinations?>) {
        val data = value.data
        // Null data gives null here, and so does a list with no entry whose airportCode equals
        // destinationAirportCode or a matching entry without a concessionCategory. In each of
        // these cases the concession is hidden.
        val concessionCategory = data?.destinationData?.find {
            it.airportCode == destinationAirportCode
        }?.concessionCategory
        if (concessionCategory == null) {
            viewModel.hideConcession()
        } else {
            viewModel.getConcessionTypesOfCategoryAndUpdateState(concessionCategory)
        }
    }

}
