/*
 * Binds an airport to a click action that forwards its airport code to the optional favourite
 * callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

class FavouriteClickAction11(
private val onFavouriteStatusUpdated: ((String) -> Unit)?, private val searchData: AirportDetails): () -> Unit {
    override fun invoke() {
        // If no callback was supplied, invoking this does nothing.
        onFavouriteStatusUpdated?.invoke(searchData.airportCode)
    }
}
