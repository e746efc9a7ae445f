/*
 * Takes each emitted list of loyalty countries and sorts it by nationality name, keeping blocked
 * entries, then stores it as allNationality in the view model's UI state.
 */
package com.solvotia.airindia.ui.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry

class AllNationalityCollector(private val viewModel: CoreViewModel) :
    FlowCollector<List<LoyaltyCountry>> {

    override suspend fun emit(value: List<LoyaltyCountry>) {
        val sortedCountries = value.sortedBy { it.nationalityName }
        viewModel._uiState.update {
            it.copy(
                allNationality = sortedCountries,
            )
        }
    }
}
