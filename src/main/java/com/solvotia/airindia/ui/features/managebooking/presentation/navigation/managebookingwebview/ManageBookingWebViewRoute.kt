/*
 * Registers a navigation destination that shows manage-booking pages inside the in-app WebView. It
 * reads pnr, last name and title from the route arguments, using an empty string for any that are
 * missing. It then asks ManageBookingViewModel for the url, form data and page header, and passes
 * them to WebView. When the page asks to return to manage booking, it refreshes trip details for
 * the selected PNR and navigates back.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview

import managebooking.ManageBookingRoute
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.core.presentation.WebView
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase.destination.goToManageBooking
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination.ManageBookingWebViewDestination
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlinx.coroutines.launch

fun NavGraphBuilder.manageBookingWebViewRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit
) {
    composable(
        route = ManageBookingWebViewDestination.route,
        arguments = ManageBookingWebViewDestination.arguments
    ) { backStackEntry ->
        // Share the ViewModel with the parent navigation graph when there is one
        val parentRoute = backStackEntry.destination.parent?.route
        val manageBookingViewModel: ManageBookingViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            // Keyed on this entry so the parent lookup runs once per entry rather than on every
            // recomposition; getBackStackEntry throws if the parent route is not on the back
            // stack.
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(parentRoute)
            }
            hiltViewModel(parentEntry)
        }
        val uiState by manageBookingViewModel.manageBookingState.collectAsStateWithLifecycle()
        // The ViewModel's scope is used, so the refresh launched below keeps running after
        // navigation disposes this composable.
        val scope = manageBookingViewModel.viewModelScope
        val arguments = ManageBookingWebViewDestination.parseArguments(backStackEntry)
        val pnr = arguments?.pnr ?: ""
        val lastName = arguments?.lastName ?: ""
        val title = arguments?.webTitle ?: ""
        val bottomNavigationVisibility = baseUIState.bottomNavigationVisibility
        // Reruns whenever bottom navigation visibility or the status bar colour changes and forces
        // the colour back to aiWhite; setting it changes a key once more, but the second run
        // writes the same value.
        LaunchedEffect(bottomNavigationVisibility, baseUIState.statusBarColor) {
            val baseUI = baseUIState.copy(
                statusBarColor = aiWhite
            )
            setBaseUIState(baseUI)
        }
        // Called on each recomposition; the Triple holds url, post form data and header title, in
        // that order.
        val webViewData = manageBookingViewModel.getManageWebViewData(pnr, lastName, title)
        val url = webViewData.first
        val postData = webViewData.second
        val urlTitle = webViewData.third
        WebView(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            url = url,
            formData = postData,
            pageHeader = urlTitle,
            exitAlertEnabled = true,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            manageBookingNavigation = { routeName, b ->
                when (routeName) {
                    ManageBookingRoute.MANAGE_BOOKING -> {
                        scope.launch {
                            // The state is read when the callback fires, so the latest selection
                            // is used; if none is selected, no refresh happens but navigation
                            // still does.
                            uiState.selectedPnr?.let {
                                manageBookingViewModel.retrieveTripDetailsAndUpdateUI(it, lastName)
                            }
                        }
                        // Navigation does not wait for the trip-details refresh to finish.
                        navController.goToManageBooking("manage_booking", false)
                    }
                    else -> {}
                }
            }
        ) { _, _ -> }
    }
}
