/*
 * Hosts the splash destination: it gets the view model, starts loading the splash data and feeds
 * the collected state to SplashScreen. When the splash ends, onboarded users go to data migration
 * or home, with Splash removed from the back stack. Other users stay on this destination while the
 * route switches to onboarding.
 */
package com.solvotia.airindia.ui.features.splash.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.splash.presentation.viewmodels.SplashViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

@Composable
fun SplashScreenUiInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    navController: NavHostController,
    callRegisterDevice: (() -> Unit)?,
) {
    val splashViewModel = hiltViewModel<SplashViewModel>()
    val splashUiState by splashViewModel.uiState.collectAsStateWithLifecycle()
    // Both loads start once when this enters composition and are not repeated on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        splashViewModel.getSplashItem()
    })
    LaunchedEffect(key1 = Unit, block = {
        splashViewModel.getSplashDataFromServer()
    })
    SplashScreen(baseUIState, splashUiState, {
        // Without its image the splash ends during composition, so it ends again as it recomposes
        // on its way out: once handed over, the screen that a push or link opened stays on top.
        if (navController.currentDestination?.route != "Splash") return@SplashScreen
        if (splashViewModel.isUserOnBoarded()) {
            if (splashViewModel.isDataMigrationNeeded()) {
                navController.navigate("Data Migration") { popUpTo("Splash") { inclusive = true } }
            } else {
                navController.navigate("Home") { popUpTo("Splash") { inclusive = true } }
            }
        } else {
            // There is no navigation here: the new route recomposes SplashScreen into the
            // onboarding UI on the same destination.
            splashViewModel.setSelectedRoute(SplashRoute.ONBOARDING)
            splashViewModel.setDataMigrationCompleted()
        }
    }, updateBaseUIState, navController, callRegisterDevice)
}
