/*
 * Wraps one airport as a click action that passes it to the selection callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class SearchItemSelect8(
    private val selectedItemCallback: (SearchModel?) -> Unit,
    private val searchData: AirportDetails
): () -> Unit {
    override fun invoke() {
        // Every call passes the same stored airport, typed as a SearchModel.
        selectedItemCallback(searchData)
    }
}
