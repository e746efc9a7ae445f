/*
 * Captures one airport so a no-argument click can send its airport code to the favourite callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

class FavouriteClickAction3(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?,
    private val searchData: AirportDetails
): () -> Unit {
    override fun invoke() {
        // Skipped silently when the callback is null.
        onFavouriteStatusUpdated?.invoke(searchData.airportCode)
    }
}
