/*
 * Binds an airport to the selection callback so a plain click reports that airport as chosen.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel

class SearchItemSelect6( private val searchData: AirportDetails,
                         private val selectedItemCallback: (SearchModel?) -> Unit
): () -> Unit {
    override fun invoke() {
        // The stored airport is handed on as a SearchModel on every call.
        selectedItemCallback(searchData)
    }
}
