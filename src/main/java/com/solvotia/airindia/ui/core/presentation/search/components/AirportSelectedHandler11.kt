/*
 * Lets a SearchModel selection callback be used where a handler taking AirportDetails is expected.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class AirportSelectedHandler11 (
    private val selectedItemCallback: (SearchModel?) -> Unit
) : (AirportDetails) -> Unit {
    override fun invoke(it: AirportDetails) {
        // The picked airport goes through as a SearchModel, so the callback never gets null from
        // here.
        selectedItemCallback(it)
    }
}
