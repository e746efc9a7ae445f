/*
 * Connects the onboarding screen to its view model. On first composition it fills the local
 * airport, cabin class and country stores. It then turns each route the screen requests into a
 * view model update. HOME instead marks the user onboarded, registers the device and navigates to
 * the home screen.
 */
package com.solvotia.airindia.ui.features.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.onboarding.presentation.viewmodels.OnBoardingViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun OnBoardingUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavHostController? = null,
    callRegisterDevice: (() -> Unit)?,
) {
    val viewModel = hiltViewModel<OnBoardingViewModel>()
    val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, so this block starts once when the composable enters composition and does not
    // rerun on recomposition.
    LaunchedEffect(Unit) {
        // Seed the local databases from the bundled data
        viewModel.insertBundleDataToAirportDb(context)
        viewModel.insertBundleDataToCabinClassDb(context)
        viewModel.insertBundleDataToCountry(context)

    }
    OnBoardingScreen(
        uiState,
        baseUIState,
        {
            when (it) {
                OnBoardingRoute.NotificationPermission -> viewModel.setSelectedRouteAndData(
                    it
                )

                OnBoardingRoute.OnBoardingPager -> viewModel.setSelectedRouteAndData(it)
                // The onboarded flag is set before navigating; popUpTo with inclusive drops any
                // existing Home entry and those above it, so Home is not stacked twice.
                OnBoardingRoute.HOME -> {
                    viewModel.setUserOnBoarded(true)
                    // Both this callback and navController may be null, in which case that step is
                    // skipped.
                    callRegisterDevice?.invoke()
                    navController?.navigate("Home") {
                        popUpTo("Home") { inclusive = true }
                    }
                }

                OnBoardingRoute.LocationPermission -> viewModel.setSelectedRouteAndData(it)
            }
        }, updateBaseUIState, navController,
        onNavigateToHome = {
            viewModel.initWhatsNewScreenPrefs()
        }, updateDeniedState = {
            when (it) {
                // true means location permission was denied again, so the count grows; false
                // resets it.
                true -> {
                    viewModel.incrementLocationDeniedCount()
                }

                false -> {
                    viewModel.resetLocationDeniedCount()
                }
            }
        }
    )

}
