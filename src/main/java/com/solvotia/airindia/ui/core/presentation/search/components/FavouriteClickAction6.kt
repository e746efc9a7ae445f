/*
 * Pairs an airport with the favourite callback so a plain click reports that airport's code.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

class FavouriteClickAction6(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?,
    private val searchData: AirportDetails,
): () -> Unit {
    override fun invoke() {
        // Nothing runs when the callback is null.
        onFavouriteStatusUpdated?.invoke(searchData.airportCode)
    }
}
