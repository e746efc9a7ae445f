/*
 * Hosts the boarding pass feature in Compose. It gets the Hilt view model, collects its UI state
 * in a lifecycle-aware way, starts the first loads once, and clears the view model state when this
 * composable leaves composition. While isLoaderVisible reports missing data or an active load, a
 * section loader replaces the screen. Otherwise BoardingPassScreen is given callbacks that turn
 * its internal and external routes into view model updates or into calls to the caller's home,
 * menu and trip navigation lambdas. Google Wallet links are fetched through the view model and
 * opened with an ACTION_VIEW intent.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.ui.BaseUIState
import components.SectionLoaderComponent
import app.mytrip.interactor.BackNavRoute
import app.util.showToast
import androidx.navigation.NavController

@SuppressLint("SuspiciousIndentation")
@Composable
internal fun BoardingPassUIInteractor(
    setBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    isFromDeepLink: Boolean = false,
    myTripExternalNavigation: ((BackNavRoute, Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    baseUIState: BaseUIState,
    type: BoardingPassViewType = BoardingPassViewType.NORMAL_VIEW,
    legs: List<Legs>? = null,
    navController: NavController? = null
) {
    val viewModel: BoardingPassViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Whether the loader is shown instead of the boarding pass screen
    var showProgress by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Load boarding passes when the screen opens
    LaunchedEffect(Unit) {
        // Runs once each time this composable enters composition. When the caller passes legs,
        // only those legs are used. Otherwise the upcoming and past boarding passes are requested
        // twice: once together with journey IDs and once as plain lists, in the order written
        // here.
        viewModel.checkGoogleWalletCapability()
        if (legs != null) {
            viewModel.navigateWithLegs(legs)
        } else {
            viewModel.loadUpcomingTripsBoardingPassesAndJourneyID()
            viewModel.loadPastTripsBoardingPassesWithJourneyID()
            viewModel.loadUpcomingTripsBoardingPasses()
            viewModel.loadPastTripsBoardingPasses()
        }
    }
    // The view model can outlive this composable. Clearing its state on dispose makes a later
    // entry start empty instead of briefly showing the previous data.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.clearUIState()
        }
    }

    // This is recomputed from the view model state on every recomposition. The reset done by the
    // loader's onDismiss therefore lasts only until the next recomposition.
    showProgress = isLoaderVisible(state)

    when {
        showProgress -> {
            SectionLoaderComponent(show = true, onDismiss = { showProgress = false })
        }

        else -> {
            BoardingPassScreen(
                uiState = state,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                setBaseUIState = setBaseUIState,
                menuNavigation = menuNavigation,
                homeNavigation = homeNavigation,
                boardingPassNavigation = { navRoute: BoardingPassRoute, routeInput: Any? ->
                    when (navRoute) {
                        // If no trip host lambda was passed, the safe call does nothing and this
                        // route has no effect.
                        BoardingPassRoute.MY_TRIP,
                            -> {
                            myTripExternalNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
                        }

                        BoardingPassRoute.HOME,
                            -> {
                            homeNavigation?.invoke(HomeRoute.HOME, null)
                        }

                        BoardingPassRoute.BOARDING_PASS,
                            -> {
                            // Inputs that are not BoardingPassNavData are ignored. Journey IDs
                            // take precedence over boarding pass IDs, but only when a leg is also
                            // present. For example, journeyIds set with leg null and
                            // boardingPassIds set loads by boardingPassIds. If neither case
                            // matches, nothing happens.
                            when (routeInput) {
                                is BoardingPassNavData -> {
                                    if (routeInput.journeyIds != null && routeInput.leg != null) {
                                        viewModel.getBoardingPassesFromJourneyId(
                                            routeInput.journeyIds, routeInput.leg
                                        )
                                    } else if (routeInput.boardingPassIds != null) {
                                        viewModel.getBoardingPassesFromBoardingPassIds(
                                            routeInput.boardingPassIds
                                        )
                                    }
                                }
                            }
                        }

                        BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS,
                            -> {
                            // When exactly one leg was passed in, the trip list is skipped.
                            // Instead, the home, trip-back and menu callbacks are invoked in that
                            // order, and each one runs only if it is non-null. With no legs or
                            // with several legs, the else branch runs.
                            if (legs != null && legs.size == 1) {
                                homeNavigation?.invoke(HomeRoute.HOME, null)
                                myTripExternalNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
                                menuNavigation?.invoke(MenuRoute.MENU, null)
                            } else {
                                // Under a My Trip host, the requested route and its data are
                                // replaced by SINGLE_LIST with no data.
                                if (myTripExternalNavigation != null) {
                                    viewModel.setSelectedRouteAndData(
                                        route = BoardingPassRoute.SINGLE_LIST,
                                        data = null
                                    )
                                } else {
                                    viewModel.setSelectedRouteAndData(navRoute, routeInput)
                                }
                            }
                        }

                        else
                            -> {
                            viewModel.setSelectedRouteAndData(navRoute, routeInput)
                        }
                    }
                },
                myTripExternalNavigation = myTripExternalNavigation,
                updateBaseUIState = updateBaseUIState,
                baseUIState = baseUIState,
                baseUIStateNavigation = {
                    updateBaseUIState(it)
                },
                boardingPassExternalNavigation = { externalBoardingPassRoute: ExternalBoardingPassRoute, any: Any? ->
                    when (externalBoardingPassRoute) {
                        // Clears the external route, then reapplies the route and data read into
                        // state during this composition. This restores the internal page that was
                        // showing before the external route. Every other external route is stored
                        // along with its data.
                        ExternalBoardingPassRoute.BACK_ROUTE -> {
                            viewModel.clearExternalRouteAndData()
                            viewModel.setSelectedRouteAndData(state.route, state.data)
                        }
                        else -> viewModel.setExternalRouteAndData(externalBoardingPassRoute, any)
                    }
                },
                boardingPassViewType = type,
                fetchGoogleWalletUrl = { boardingPassId ->
                    viewModel.fetchGoogleWalletUrl(boardingPassId) { walletUrl ->
                        if (walletUrl != null) {
                            // A non-null URL opens in whatever app handles ACTION_VIEW for it. A
                            // null URL shows the common error toast.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(walletUrl)
                            )
                            context.startActivity(intent)
                        } else {
                            context.showToast(R.string.common_error_message)
                        }
                    }
                },
                updateSelectedPage = { page ->
                    viewModel.setSelectedPage(page)
                },
                isFromDeepLink = isFromDeepLink,
                navController = navController,
            )
        }
    }
}

/**
 * Returns true while loading, or while all three data fields are still null. For example,
 * legDetails and boardingPassEntities null, upcomingTrips non-null and isLoading false gives
 * false, so the screen is shown. All three null gives true even when isLoading is false.
 */
fun isLoaderVisible(uiState: BoardingPassUIState): Boolean {
    return (uiState.legDetails == null && uiState.boardingPassEntities == null
            && uiState.upcomingTrips == null) || uiState.isLoading
}
