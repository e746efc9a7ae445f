/*
 * No-argument click callback that navigates to the popular destinations grid with no payload.
 */
package com.solvotia.airindia.ui.features.home.presentation

class PopularDestinationsGridClick(
    private val homeNavigation: (HomeRoute, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        homeNavigation(HomeRoute.POPULAR_DESTINATIONS_GRID, null)
    }
}
