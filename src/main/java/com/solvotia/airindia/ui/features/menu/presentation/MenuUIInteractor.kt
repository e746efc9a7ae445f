/*
 * Connects the menu screen to its view model and to navigation. It gets a MenuViewModel through
 * Hilt, collects its UI state and hands that state to MenuScreen. It also passes the base UI
 * callbacks through unchanged. The navigation lambda picks one of two paths for each route: leave
 * through homeNavigation or the NavController, or record the route as selected in the view model.
 */
package com.solvotia.airindia.ui.features.menu.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.gotoBaggageTrackerRoot
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.viewmodels.MenuViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState

@Composable
fun MenuUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    homeNavigation: (HomeRoute, Any?) -> Unit,
    navController: NavController,
    loginState: LoginState
) {

    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the same view
    // model survives recomposition.
    val menuViewModel = hiltViewModel<MenuViewModel>()
    // Collection pauses while the lifecycle is below STARTED. Each new state recomposes MenuScreen
    // with the updated menuUIState.
    val menuUIState by menuViewModel.uiState.collectAsStateWithLifecycle()

    // The second argument of the navigation callback is ignored; only the route decides the
    // action.
    MenuScreen(
        baseUIState,
        updateBaseUIState,
        setBaseUIState,
        menuUIState,
        baseUIComponentsVisibility,
        { menuNavigationRoute, _ ->
            when (menuNavigationRoute) {
                // After switching to home, the selected route is reset to MENU so the stored state
                // no longer points at a sub-screen.
                MenuRoute.HOME -> {
                    homeNavigation(HomeRoute.HOME, null)
                    menuViewModel.setSelectedRoute(MenuRoute.MENU)
                }
                // The app first navigates to the "Loyalty" destination, then switches home and
                // resets the selection, matching the HOME branch.
                MenuRoute.ABOUT_FLYING_RETURNS -> {
                    navController.navigate("Loyalty")
                    homeNavigation(HomeRoute.HOME, null)
                    menuViewModel.setSelectedRoute(MenuRoute.MENU)
                }
                // These three routes hand off to the NavController and leave the view model's
                // selected route unchanged.
                MenuRoute.BAGGAGE_TRACKER -> {
                    navController.gotoBaggageTrackerRoot()
                }
                MenuRoute.BAGGAGE_ALLOWANCE -> {
                    navController.navigate("baggage_allowance_root")
                }
                MenuRoute.FLIGHT_DISRUPTION_STATEMENT -> {
                    navController.navigate("flight_disruption_root")
                }
                else -> {
                    // Every other route, including MANAGE_BOOKING and MENU, is only stored in the
                    // view model; no navigation call is made here.
                    menuViewModel.setSelectedRoute(menuNavigationRoute)
                }
            }
        },
        navController,
        loginState
    )

}
