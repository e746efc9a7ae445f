/*
 * Turns a stored airport into a no-argument click handler that reports it as the selected search
 * item.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class SearchItemSelect10(
    private val selectedItemCallback: (SearchModel?) -> Unit,
    private val searchData: AirportDetails
): () -> Unit {
    override fun invoke() {
        // The same stored airport goes through as a SearchModel each time the click fires.
        selectedItemCallback(
            searchData
        )
    }
}
