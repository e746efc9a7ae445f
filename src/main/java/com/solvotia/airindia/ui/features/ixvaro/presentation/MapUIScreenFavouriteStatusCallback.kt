/*
 * Passes the favourite id straight to updateFavouriteStatus without changing it.
 */
package com.solvotia.airindia.ui.features.ixvaro.presentation

internal fun MapUIScreenFavouriteStatusCallback(
    updateFavouriteStatus: (String) -> Unit,
    favouriteId: String
) {
    updateFavouriteStatus(favouriteId)
}
