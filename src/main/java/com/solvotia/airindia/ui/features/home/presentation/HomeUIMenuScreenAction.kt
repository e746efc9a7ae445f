/*
 * Forwards a menu tap to the home navigator as the menu screen route, with no argument and no
 * analytics.
 */
package com.solvotia.airindia.ui.features.home.presentation

class HomeUIMenuScreenAction(
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        homeNavigation(HomeRoute.MENU_SCREEN, null)
    }
}
