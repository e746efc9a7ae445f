/*
 * Connects the check-in screen to its Hilt-provided view model. It collects the view model's UI
 * state, starts one load of upcoming trip data, and draws a group-PNR alert and a loading section
 * when the state asks for them. Navigation callbacks from the screen become view model calls that
 * record the chosen route and its data. A barcode scan result sends the PNR and last name back to
 * the view model. Base UI state belongs to the caller and is changed only through the setters
 * passed in.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.checkin.data.models.CheckInDeepLinkData
import com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiBlack
import widgets.AlertDialog
import widgets.renderSection

@Composable
fun CheckInUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    deepLinkData: CheckInDeepLinkData? = null,
    navController: NavController? = null,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
) {
    val viewModel: CheckInViewModel = hiltViewModel()
    // Recomposes on each new state the view model publishes, and collection pauses while the
    // lifecycle is below started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on bottom navigation visibility, so isForHome is reset to false on first composition
    // and again each time that flag changes.
    LaunchedEffect(baseUIState.bottomNavigationVisibility) {
        setBaseUIState(
            baseUIState.copy(
                isForHome = false
            )
        )
    }

    // The Unit key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit){
        viewModel.getUpcomingTripDataForCheckIn(context)
    }

    // The dialog stays up while the flag is set, and confirming hands the flag back to the view
    // model to update.
    if(uiState.showGroupPnrRestrictionAlert){
        AlertDialog(
            title = stringResource(R.string.info),
            text = stringResource(R.string.pnr_not_allowed_for_group),
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                viewModel.updateShowGroupPnrRestrictionAlertValue()
            },
        )
    }

    // Drawn in addition to the screen, because CheckInScreen below is composed whether or not
    // loading is set.
    if(uiState.isLoading){
        renderSection(
            true
        ){ }
    }

    CheckInScreen(
        baseUIState = baseUIState,
        updateBaseUIState = updateBaseUIState,
        setBaseUIState = setBaseUIState,
        uiState = uiState,
        checkInNavigation = { route, data ,id ->
            id?.let {
                // A non-null id marks a card tap, which is reported to the view model before the
                // route is handled.
                viewModel.onCardClick(it)
            }
            when (route) {
                CheckInRoute.WEB_VIEW -> {
                    // WEB_VIEW gets the view model's web view data, and the data argument from the
                    // screen is not used.
                    viewModel.setSelectedRouteAndData(route, viewModel.getWebViewData())
                    // A null id means the navigation did not come from a card, so the trip is
                    // quietly saved, and only when both a PNR and a last name are present.
                    // Read from the view model, so details set just before (a scan) are seen.
                    if(id == null){
                        viewModel.uiState.value.pnrOrTicketNumber?.let {pnr ->
                            viewModel.uiState.value.lastName?.let { lastName ->
                                viewModel.silentlyAddTripToDb(pnrOrTicketNumber = pnr, lastname = lastName)
                            }
                        }
                    }
                    // Called only after the PNR and last name have been read for the silent save.
                    viewModel.clearExternalData()
                }

                else -> {
                    viewModel.setSelectedRouteAndData(route, null)
                }
            }
        },
        checkInExternalNavigation = { route, data ->
            // Show the scan walkthrough the first time A-Eye is opened
            if (route == CheckInExternalRoute.A_EYE && !viewModel.getOrSetAEyeIntroScreenStatus()) {
                // Before the walkthrough is shown, the top bar is made black and the dim
                // transition is turned off.
                setBaseUIState(
                    baseUIState.copy(
                        topBarBackgroundColor = aiBlack,
                        isDimTransitionRequired = false,
                    )
                )
                // The first A-Eye open goes to the walkthrough, and the scan data is passed along
                // with it.
                viewModel.setSelectedExternalRouteAndData(CheckInExternalRoute.A_EYE_SCAN_WALKTHROUGH, data)
                // Marks the intro as seen, so the argument-free check above sends later A-Eye
                // opens straight to their route.
                viewModel.getOrSetAEyeIntroScreenStatus(true)
            } else {
                // Every route except a first-time A-Eye open is passed through unchanged with its
                // data.
                viewModel.setSelectedExternalRouteAndData(route, data)
            }
        },
        baseUIComponentsVisibility = baseUIComponentsVisibility,
        webViewEventListener = { event, url ->
            viewModel.handleWebCheckInEvent(event, url)
        },
        ticketPNR = deepLinkData?.pnr,
        menuNavigation = menuNavigation,
        homeNavigation = homeNavigation,
        navController = navController
    ){ extractedDetails: BarcodeExtractedDetails ->
        viewModel.setPnrAndLastName(extractedDetails)
    }
}
