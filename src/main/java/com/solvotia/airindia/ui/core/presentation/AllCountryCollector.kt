/*
 * Takes each emitted list of loyalty countries, drops the blocked ones, sorts the rest by country
 * name and stores the result as allCountries in the view model's UI state.
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

class AllCountryCollector(private val viewModel: CoreViewModel) :
    FlowCollector<List<LoyaltyCountry>> {

    override suspend fun emit(value: List<LoyaltyCountry>) {

        val filteredCoutries =
            value.filter { !it.blocked }.sortedBy { it.countryName }
        viewModel._uiState.update {
            it.copy(

                allCountries = filteredCoutries
            )
        }
    }
}
