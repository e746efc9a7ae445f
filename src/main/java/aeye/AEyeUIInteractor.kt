package aeye

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.syrirex.interactor.AEyeInteractor
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState

/**
 * The A-Eye scan hub as Home shows it (HomeRoute.A_EYE): the scan flow of [AEyeInteractor].
 */
@Composable
fun AEyeUIInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    homeRoute: ((HomeRoute, Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    loginState: LoginState,
    navController: NavController,
) = AEyeInteractor(
    baseUIState = baseUIState,
    setBaseUIState = setBaseUIState,
    onHomeRoute = homeRoute,
    baseUIComponentsVisibility = baseUIComponentsVisibility,
    updateBaseUIState = updateBaseUIState,
    loginState = loginState,
    navController = navController,
)
