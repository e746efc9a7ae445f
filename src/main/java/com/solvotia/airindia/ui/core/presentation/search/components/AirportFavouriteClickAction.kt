/*
 * Wraps one airport as a no-argument click action that passes its airport code to the favourite
 * update callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

class AirportFavouriteClickAction(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?,
    private val searchData: AirportDetails
): () -> Unit {

    override fun invoke() {
        // With no callback set, the click does nothing.
        onFavouriteStatusUpdated?.invoke(searchData.airportCode)
    }
}
