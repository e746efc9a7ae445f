/*
 * Passes a given airport code on to the optional favourite update callback.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

class FavouriteUpdateHandler11(
    private val onFavouriteStatusUpdated: ((String) -> Unit)?
): (String) -> Unit {
    override fun invoke(airportCode: String) {
        // A null callback makes this a no-op.
        onFavouriteStatusUpdated?.invoke(airportCode)
    }
}
