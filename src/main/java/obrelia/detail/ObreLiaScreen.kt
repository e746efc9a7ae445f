/*
 * Serves as a navigation destination's content: it gets ObreLiaDetailViewModel from Hilt, collects
 * its two state flows and passes them, with the constructor's callbacks, to the ObreLiaScreen
 * function taking these named parameters. View-model events travel back through small function
 * objects that each wrap the view model, such as SelectUnitAction and SetFlagAction, which rewrite
 * detailState.
 */
package obrelia.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.obrelia.ObreLiaDetailViewModel
import kotlin.jvm.functions.Function4 as ComposableFunction4
import com.solvotia.airindia.ui.ui.BaseUIState

class ObreLiaScreen(
    private val navController: NavHostController,
    private val state: BaseUIState,
    private val onStateChange: (BaseUIState) -> Unit,
    private val enabled: Boolean,
    private val onUnitChange: (String, String) -> Unit,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // hiltViewModel scopes the view model to the current back-stack entry by default, so it
        // outlives recomposition for this destination.
        val viewModel = hiltViewModel<ObreLiaDetailViewModel>()
        // Collection pauses while the lifecycle is below STARTED; each new value recomposes this
        // function.
        val aemDataState by viewModel.aemDataState.collectAsStateWithLifecycle()
        val detailState by viewModel.detailState.collectAsStateWithLifecycle()
        // navigateBack pops the back stack directly, while onBack defers to the caller's handler.
        ObreLiaScreen(
            navigateBack = { navController.popBackStack() },
            navController = navController,
            state = state,
            onStateChange = onStateChange,
            enabled = enabled,
            uiState = aemDataState,
            detailState = detailState,
            onUnitChange = { first, second -> onUnitChange(first, second) },
            onBack = { onBack() },
            onSearchQueryChange = TextInputStats(viewModel),
            onFetchAllScheduleMeals = DeviceProbe(viewModel),
            onLogObreLia = Logger2(viewModel),
            onTrackObreLiaScreen = ScreenTracker(viewModel),
            onSelectUnit = SelectUnitAction(viewModel),
            onSetFlag = SetFlagAction(viewModel),
        )
    }
}
