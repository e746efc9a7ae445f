/*
 * Relays an airport code to the favourite update callback, if one exists.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

class FavouriteUpdateHandler8(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?
):(String) -> Unit{
    override fun invoke(airportCode: String) {
        // Does nothing when the callback is null.
        onFavouriteStatusUpdated?.invoke(airportCode)
    }
}
