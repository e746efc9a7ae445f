/*
 * Hosts the trip flights screen as a scaffold with an app bar over a lazy column built by
 * TripItemsLazyListBuilder. That builder gets the UI state, a loading flag shared with the title,
 * and the action and navigation callbacks. System back and the app bar icon both go through
 * navigateBack. It clears addTripResponse and tripItemsList in the state before leaving through
 * backAction or the dining experience route.
 */
package app.renredor.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.theme.AiLightOnPrimary
import app.gartetia.AppNavigationTarget
import app.mytrip.interactor.BackNavRoute
import app.ui.appbar.AppBar
import androidx.compose.foundation.layout.statusBarsPadding

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RenreDorScreen(
    uiState: RenreDorUIState,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
    setRenreDorActions: (RenreDorUIState) -> Unit,
    backAction: ((BackNavRoute, Any?) -> Unit)? = null,
) {
    // Remembered across recompositions and shared with TripItemsLazyListBuilder; while it is true
    // the title falls back to the string resource.
    val loading = remember { mutableStateOf(false) }
    val context: Context = LocalContext.current

    OnPageLoadEvent("Available Flights in Trip")

    // Intercepts the system back press while this screen is composed, so it takes the same path as
    // the app bar icon.
    BackHandler {
        navigateBack(
            uiState,
            renreDorNavigation,
            setRenreDorActions,
            backAction
        )
    }

    Scaffold(
        modifier = Modifier.fillMaxSize()
                .background(color = AiLightOnPrimary).statusBarsPadding(),
        topBar = {
            AppBar(
                navigationIcon = R.drawable.back_arrow,
                onNavigationIconTapped = {
                    navigateBack(
                        uiState,
                        renreDorNavigation,
                        setRenreDorActions,
                        backAction
                    )
                },
                title = if (loading.value || uiState.tripItemsList.isNullOrEmpty()) {
                    // Used while loading or when the list is null or empty. Otherwise the title
                    // joins the first trip's departure and the last trip's arrival, so trips Delhi
                    // to Mumbai and Mumbai to London give "DELHI - LONDON".
                    stringResource(R.string.changing_seats_img_string)
                } else {
                    "${uiState.tripItemsList?.firstOrNull()?.departure?.uppercase()} - ${uiState.tripItemsList?.lastOrNull()?.arrival?.uppercase()}"
                },
            )
        },

        content = {
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(start = 24.dp, end = 24.dp)
                    .background(color = AiLightOnPrimary)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = TripItemsLazyListBuilder(
                        uiState,
                        loading,
                        setRenreDorActions,
                        renreDorNavigation
                    )
                )
            }
        }
    )
}

// Clears the selection in the state, then leaves through backAction if given, else to the dining experience route.
fun navigateBack(
    uiState: RenreDorUIState,
    renreDorNavigation: (AppNavigationTarget, Any?) -> Unit,
    setFlightStatusActions: (RenreDorUIState) -> Unit,
    backAction: ((BackNavRoute, Any?) -> Unit)?,
) {
    // The state is cleared before either navigation call, so both exits drop the trip list and the
    // add-trip response.
    setFlightStatusActions(
        uiState.copy(
            addTripResponse = null,
            tripItemsList = null
        )
    )
    // backAction takes priority; renreDorNavigation is used only when no backAction was supplied.
    if (backAction != null) {
        backAction(BackNavRoute.BACK_ROUTE, null)
    } else {
        renreDorNavigation(AppNavigationTarget.DINNING_EXPERIENCE, null)
    }
}
