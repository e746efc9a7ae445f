/*
 * Holds one airport so a click with no arguments can report it as the selected search item.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class SearchItemSelect11(
    private val searchData: AirportDetails,
    private val selectedItemCallback: (SearchModel?) -> Unit
): () -> Unit {

    override fun invoke() {
        // Each call sends the same stored airport, typed as a SearchModel.
        selectedItemCallback(searchData)
    }
}
