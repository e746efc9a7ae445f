package obrelia.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.obrelia.ObreLiaDetailViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import kotlinx.coroutines.flow.update

/**
 * The baggage allowance detail route: the detail view model (which reads pnr and lastName from
 * the route) drives ObreLiaScaffold; the sheet flags and the unit live in the view model's states.
 * A signed-in user gets no sign-in prompt.
 */
@Composable
fun AIObreLiaScreen(
    navController: NavController,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    isLoggedIn: Boolean,
    navigateToWebView: (String, String) -> Unit,
    signInNavigation: () -> Unit,
) {
    val viewModel = hiltViewModel<ObreLiaDetailViewModel>()
    val aemDataState by viewModel.aemDataState.collectAsStateWithLifecycle()
    val detailState by viewModel.detailState.collectAsStateWithLifecycle()
    ObreLiaScaffold(
        onBackClick = { navController.popBackStack() },
        navController = navController,
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState,
        showSheet = isLoggedIn,
        obreLiaAemDataState = aemDataState,
        obreLiaDataState = detailState,
        navigateToWebView = navigateToWebView,
        signInNavigation = signInNavigation,
        updateAllowedItemBottomSheetState = { type ->
            viewModel.aemDataState.update { it.copy(showAllowedItemTypeBottomSheet = type) }
        },
        updateSpecialAllowanceBottomSheetState = { show ->
            viewModel.aemDataState.update { it.copy(showSpecialAllowanceBottomSheet = show) }
        },
        updateAcceptedPolicyBottomSheetState = { show ->
            viewModel.aemDataState.update { it.copy(showAcceptancePolicyBottomSheet = show) }
        },
        updateRestrictedItemsBottomSheetState = { show ->
            viewModel.aemDataState.update { it.copy(showRestrictedItemBottomSheet = show) }
        },
        updateMetricsBottomSheetState = SelectUnitAction(viewModel),
        updateShowMetricsBottomSheet = { show ->
            viewModel.detailState.update { it.copy(showMetricsBottomSheet = show) }
        },
    )
}
