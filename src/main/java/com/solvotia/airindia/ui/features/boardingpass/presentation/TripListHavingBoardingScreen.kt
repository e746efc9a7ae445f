package com.solvotia.airindia.ui.features.boardingpass.presentation

import analytics.trackLinkClick
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.enums.getAEMEventNameForTabs
import com.solvotia.airindia.ui.core.helper.enums.getTripTypeByKeyWords
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiWhite
import header.BackNavigationHeader
import nodata.NoDataView
import pager.addPagerWithTabs
import app.pager.PagerTitleWithContent

/**
 * A composable that displays a trip list screen with optional upcoming and past trip tabs.
 *
 * @param uiState The current UI state containing trip data and selected page.
 * @param menuNavigation Optional callback for navigating to the menu screen.
 * @param boardingPassNavigation Optional callback for navigating within the Boarding Pass module.
 * @param homeNavigation Optional callback for navigating to the Home screen.
 * @param updateSelectedPage Callback to update the currently selected tab index.
 * @param isFromDeepLink Indicates whether the screen was launched from a deep link.
 * @param navController Optional NavController used for deep link navigation.
 * @param baseUIState Current base UI state used for resetting navigation.
 * @param updateBaseUIState Callback to update the base UI state.
 */
@Composable
fun TripListHavingBoardPassScreen(
    modifier: Modifier = Modifier,
    uiState: BoardingPassUIState,
    menuNavigation: ((MenuRoute, data: Any?) -> Unit)? = null,
    boardingPassNavigation: ((BoardingPassRoute, data: Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute, data: Any?) -> Unit)? = null,
    updateSelectedPage: (Int) -> Unit,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null,
    baseUIState: BaseUIState,
    updateBaseUIState:(baseUIState: BaseUIState) ->Unit,
) {
    // Variable to track whether the screen was accessed via a deep link.
    var isDeepLink = isFromDeepLink
    // Callback to handle system or UI-triggered back events.
    val onBack: () -> Unit = {
        if (isDeepLink) {
            // Reset navigation UI state.
            updateBaseUIState(baseUIState.copy(
                toolbarVisibility = false,
            ))
            // Navigate to the Home screen and clear the back stack up to and including Home.
            navController?.navigate("Home") {
                // Popping up to and including "Home" removes any existing Home entry and
                // everything above it before the new one is pushed, so the stack holds a single
                // Home and pressing back there cannot return to this screen.
                popUpTo("Home") {
                    inclusive = true
                }
            }
            // Reset the deep link tracking flag.
            isDeepLink = false
        } else {
            // Navigate to the Menu screen.
            menuNavigation?.invoke(MenuRoute.MENU, null)
            // Navigate to the HOME screen.
            homeNavigation?.invoke(HomeRoute.HOME, null)
        }

    }
    // Callback to handle back navigation to My Trip from other boarding pass screens.
    val onBackWithMyTrip: () -> Unit = {
        if (isDeepLink) {
            // Reset navigation UI state for a fresh start.
            updateBaseUIState(baseUIState.copy(
                toolbarVisibility = false,
            ))
            // Navigate to the Home screen and clear the back stack up to and including Home.
            navController?.navigate("Home") {
                // Same stack reset as the system back path. The two handlers differ only when not
                // opened from a deep link: the header button then ends on My Trip, while the
                // device back button stops at Home.
                popUpTo("Home") {
                    inclusive = true
                }
            }
            // Reset the deep link tracking flag.
            isDeepLink = false
        }
        else {
            // Navigate to the Menu screen.
            menuNavigation?.invoke(MenuRoute.MENU, null)
            // Navigate to the HOME screen.
            homeNavigation?.invoke(HomeRoute.HOME, null)
            // Navigate back to the Boarding Pass "My Trip" screen.
            boardingPassNavigation?.invoke(BoardingPassRoute.MY_TRIP, null)
        }
    }
    // Register a handler for the device back button.
    BackHandler(onBack = onBack)
    // The status-bar and navigation-bar padding keeps the header and pager clear of the system
    // bars. The white background fills the area behind them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(aiWhite)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Top bar with back button and title.
        BackNavigationHeader(
            R.drawable.ic_back,
            stringResource(R.string.title),
            onBackClick = onBackWithMyTrip,
            actionText = stringResource(R.string.boarding_pass).uppercase(),
        )
        // Check if `legDetails` is not null and contains more than one item.
        if ((uiState.legDetails?.size ?: 0) > 1) {
            // With more than one leg, the tabs are skipped and the upcoming trips are shown
            // directly, not legDetails. A null or single-item legDetails falls through to the tab
            // pager. The selection callback here is empty, so this path records no analytics on
            // trip selection.
            LegListScreen(
                tripList = uiState.upcomingTrips ?: emptyList(),
                boardingPassNavigation = boardingPassNavigation,
            ) {}
        } else {
            // Pages shown in the tab pager.
            val pages = listOf(
                PagerTitleWithContent(
                    title = stringResource(R.string.upcoming),
                    content = {
                        val upcomingTrips = uiState.upcomingTrips
                        if (upcomingTrips != null && upcomingTrips.isEmpty()) {
                            // If there are no upcoming trips, display a "No Trips" message.
                            NoDataView(
                                message = stringResource(R.string.no_trips),
                                icon = R.drawable.ic_empty,
                            )
                        } else {
                            // Otherwise, display the list of upcoming trips.
                            LegListScreen(
                                tripList = uiState.upcomingTrips ?: emptyList(),
                                boardingPassNavigation = boardingPassNavigation,
                            ) {
                                // Track selection of a trip in the leg list.
                                trackLinkClick(
                                    "BoardingPass LegList Page",
                                    "Boarding Pass - Details Select",
                                    null,
                                    null
                                )
                            }
                        }
                    }
                ),
                PagerTitleWithContent(
                    title = stringResource(R.string.past),
                    content = {
                        if (uiState.pastTrips.isEmpty()) {
                            // If there are no past trips, display a "No Trips" message.
                            NoDataView(
                                message = stringResource(R.string.no_trips),
                                icon = R.drawable.ic_empty,
                            )
                        } else {
                            // Otherwise, show the list of past trips.
                            LegListScreen(
                                tripList = uiState.pastTrips,
                                boardingPassNavigation = boardingPassNavigation,
                            ) {}
                        }
                    }
                )
            )
            // The stored page may come from elsewhere, so it is clamped to the two tabs (indices
            // 0..1). For example, a selectedPage of 2 or -1 opens the Upcoming tab at index 0.
            val initialPage = if (uiState.selectedPage >= pages.indices.first
                && uiState.selectedPage <= pages.indices.last) {
                uiState.selectedPage
            } else {
                // Default to 0 if out of range
                0
            }
            // Initialize the pager state with the page count.
            val pagerState = rememberPagerState(
                initialPage = initialPage,
                pageCount = { pages.size }
            )

            // Report the selected page whenever the pager moves to a new page.
            LaunchedEffect(pagerState.currentPage) {
                // Keyed on currentPage, this effect restarts on every page change. It also runs
                // once on first composition with the initial page. Writing the page back keeps
                // selectedPage in step, so the same tab is restored when the screen is composed
                // again.
                updateSelectedPage.invoke(pagerState.currentPage)
            }
            // Add a pager with tab navigation.
            addPagerWithTabs(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(aiWhite),
                pagerData = pages,
                pagerState = pagerState,
                // Callback triggered when a tab is clicked.
                clickOnTab = { tabTitle ->
                    val tabType = tabTitle.getTripTypeByKeyWords()
                    tabType?.let {
                        // A tab click is tracked only when its title maps to a trip type and that
                        // type has an event name. Otherwise the click still switches tabs but
                        // nothing is reported.
                        it.getAEMEventNameForTabs()?.let { aemEventName ->
                            trackLinkClick(
                                "Boarding Pass",
                                aemEventName,
                                null,
                                null
                            )
                        }
                    }
                },
            )
        }
    }
}
