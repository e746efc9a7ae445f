/*
 * Holds one airport and, when invoked with no arguments, reports its airport code to the favourite
 * callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

class FavouriteClickAction10(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?,
    private val searchData: AirportDetails
): () -> Unit {
    override fun invoke() {
        // A null callback turns the click into a no-op.
        onFavouriteStatusUpdated?.invoke(searchData.airportCode)
    }
}
