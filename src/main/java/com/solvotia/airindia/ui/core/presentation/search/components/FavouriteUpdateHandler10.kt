/*
 * Forwards an airport code to an optional favourite update callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

class FavouriteUpdateHandler10(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?
):(String) -> Unit{
    override fun invoke(airportCode: String) {
        // Nothing happens when no callback was given.
        onFavouriteStatusUpdated?.invoke(airportCode)
    }
}
