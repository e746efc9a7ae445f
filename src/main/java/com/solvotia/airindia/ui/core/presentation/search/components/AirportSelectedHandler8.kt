/*
 * Turns a SearchModel selection callback into a handler that takes the selected AirportDetails.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class AirportSelectedHandler8(
    private val selectedItemCallback: (SearchModel?) -> Unit
): (AirportDetails) -> Unit {
    override fun invoke(it: AirportDetails) {
        // The airport is passed on as a SearchModel, and it is never null on this path.
        selectedItemCallback(it)
    }
}
