/*
 * Captures an airport and reports it to the selection callback whenever the click action is
 * invoked.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class SearchItemSelect3(
    private val selectedItemCallback: (SearchModel?) -> Unit,
    private val searchData: AirportDetails,
): () -> Unit {
    override fun invoke() {
        // Each invocation passes the same airport on as a SearchModel.
        selectedItemCallback(searchData)
    }
}
