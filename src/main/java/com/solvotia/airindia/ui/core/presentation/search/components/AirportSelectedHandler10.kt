/*
 * Adapts a selection callback that takes a SearchModel so it can receive a chosen AirportDetails
 * directly.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class AirportSelectedHandler10(
    private val selectedItemCallback: (SearchModel?) -> Unit) : (AirportDetails) -> Unit {
    override fun invoke(it: AirportDetails) {
        // The airport is handed on as a SearchModel and is never null here.
        selectedItemCallback(it)
    }
}
