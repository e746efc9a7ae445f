/*
 * No-argument click callback that opens the Explore India detail screen.
 */
package com.solvotia.airindia.ui.features.home.presentation

class ExploreIndiaDetailClick(
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val uiState: HomeUIState
) : () -> Unit {
    override fun invoke() {
        // Reads mySplashItem at click time, so a later change to the state is seen and a null
        // value is passed on as is.
        homeNavigation(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN, uiState.mySplashItem)
    }
}
