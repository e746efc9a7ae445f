/*
 * Composes the dining experience flow and picks what to draw from uiState.route: a three-tab pager
 * under a menu button, a schedule list, a legs list, a detail screen, or nothing for any other
 * route. Beyond the menuTriggered flag, scroll state and pager state, it keeps no data of its own.
 * Every change goes out through the callbacks, each given a whole RenreDorUIState or BaseUIState
 * built by copy or as a fresh default, so the caller holds the state and recomposes this with new
 * values. Back presses and the menu button make the same two-way choice on menuTriggered.
 */
package app.renredor.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import tabpager.TabPager
import app.pager.PagerTitleWithContent as TabItem
import labeledbutton.LabeledButton
import app.jalrerel.RenreDorScreen as RenreDorContent
import app.jalrerel.RenreDorContent as FlightSearchContent
import app.jalrerel.RenreDorScreen as RouteSearchContent
import app.renredor.ui.RenreDorScreen as RenreDorListScreen
import app.renredor.ui.RenreDorScreen as RenreDorOtherScreen
import app.renredor.ui.RenreDorDetailScreen as RenreDorDetailsScreen
import app.gartetia.AppNavigationTarget
import app.mytrip.interactor.BackNavRoute
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.RefreshTripRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.presentation.state.RenreDorUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlinx.coroutines.launch
import androidx.navigation.NavController

/**
 * showBottomSheet only seeds menuTriggered on first composition, since remember has no key, so
 * later changes to that argument are ignored. The menu, home and back callbacks and navController
 * may be null, and each null one is skipped by the safe call.
 */
@Composable
fun RenreDorScreen(
    baseUIState: BaseUIState,
    uiState: RenreDorUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: ((MenuRoute, Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    onFlightSearchWithPnrButtonClicked: (RefreshTripRequest) -> Unit,
    dinningExperienceNavigation: (AppNavigationTarget, Any?) -> Unit,
    setRenreDorState: (RenreDorUIState) -> Unit,
    updateRenreDorState: (RenreDorUIState) -> Unit,
    backNavigation: ((BackNavRoute, Any?) -> Unit)? = null,
    onCabinClassSelectionChanged: (List<String>) -> Unit,
    showLoading: (Boolean) -> Unit,
    clearToAirport: () -> Unit,
    onStopOverSelected: (RenreDorDetails) -> Unit,
    showBottomSheet: Boolean = false,
    navController: NavController? = null
) {
    // While set, going back leaves the flow for the "Home" route instead of the previous screen
    var menuTriggered by remember { mutableStateOf(showBottomSheet) }
    // Back has two outcomes. With the menu flag set, the bottom sheet is hidden, "Home" is passed
    // to navController (popping up to and including the Home below, so one Home stays) and the
    // flag is cleared, so the next back takes the other branch.
    BackHandler {
        if (menuTriggered) {
            updateBaseUIState(
                baseUIState.copy(
                    showFlightMenuPopup = false
                )
            )
            navController?.navigate("Home", NavigateHomeAction)
            menuTriggered = false
        } else {
            // Without the flag, each non-null navigation callback runs in the order menu, home,
            // back, and then the UI state is replaced with a default RenreDorUIState, so the route
            // and selections it held are not kept.
            menuNavigation?.invoke(MenuRoute.MENU, null)
            homeNavigation?.invoke(HomeRoute.HOME, null)
            backNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
            setRenreDorState(RenreDorUIState())
        }
    }
    // It is remembered at this level, outside the when, so the schedule list keeps its scroll
    // position across recompositions and the scroll-to-top lambda below can reach it.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current


    // A route other than the four listed draws nothing, but the BackHandler above stays active.
    when (uiState.route) {
        (AppNavigationTarget.DINNING_EXPERIENCE) -> {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {

                // The ending icon shows only when selectedRecentSearchItemsToDelete is non-null
                // and non-empty, and tapping it sets that list to null, which hides the icon
                // again. The button's click mirrors the back handler, except that it never calls
                // backNavigation and clears menuTriggered before navigating.
                LabeledButton(
                    iconRes = R.drawable.ic_menu,
                    endingIcon = if (uiState.selectedRecentSearchItemsToDelete?.isNotEmpty() == true) R.drawable.bg_selected_stepper_goto else null,
                    text = stringResource(R.string.FEATUR_DINING_DELETE_CTA)
                        .uppercase(),
                    onClick = {
                        if (menuTriggered) {
                            updateBaseUIState(baseUIState.copy(showFlightMenuPopup = false))
                            menuTriggered = false
                            navController?.navigate("Home", NavigateHomeAction)
                        } else {
                            menuNavigation?.invoke(MenuRoute.MENU, null)
                            homeNavigation?.invoke(HomeRoute.HOME, null)
                            setRenreDorState(RenreDorUIState())
                        }
                    },
                    onEndingIconClick =
                        {
                            setRenreDorState(uiState.copy(selectedRecentSearchItemsToDelete = null))
                        },
                )

                // Pages 0, 1 and 2 follow this list order, and PageCountProvider gives the pager
                // three pages to match. The check below relies on index 2 being the route search
                // tab.
                val tabs = listOf(
                    TabItem(stringResource(R.string.FEAUTURE_ENROUTE_EXPERIENCE_TITLE), false) {
                        // This resets selectedItemIndex to 0 once, when this page enters
                        // composition, at once rather than in a launched coroutine, so it does not
                        // overwrite a route that an effect sets meanwhile.
                        DisposableEffect(Unit) {
                            // The key is Unit, so this runs again whenever the page leaves and
                            // re-enters composition, and selectedItemIndexForStopover goes back to
                            // 0 each time.
                            updateRenreDorState(uiState.copy(selectedItemIndexForStopover = 0))
                            onDispose { }
                        }
                        RenreDorContent(
                            uiState,
                            dinningExperienceNavigation,
                            updateRenreDorState,
                            setRenreDorState
                        )
                    },
                    TabItem(stringResource(R.string.FILGHT_STATUS_SEARCH_CTA).uppercase(), false) {
                        FlightSearchContent(
                            uiState,
                            updateRenreDorState,
                            dinningExperienceNavigation,
                            { request: RefreshTripRequest -> onFlightSearchWithPnrButtonClicked(request) },
                            setRenreDorState
                        )
                    },
                    TabItem(stringResource(R.string.MY_TRIPS_ADD_TRIP_LABEL_FLIGHT_LABEL), false) {
                        RouteSearchContent(
                            uiState,
                            dinningExperienceNavigation,
                            updateRenreDorState,
                            setRenreDorState,
                            showLoading,
                            clearToAirport
                        )
                    }
                )

                // initialPage is read only when the pager state is first created. After that, a
                // change to uiState.pagerState moves the pager only through the effect below.
                val pagerState = rememberPagerState(
                    initialPage = uiState.pagerState,
                    pageCount = PageCountProvider
                )
                // Bring the pager back to the page held in the UI state when it sits on the last tab
                if (pagerState.currentPage != uiState.pagerState && pagerState.currentPage == 2) {
                    // Example: uiState.pagerState is 0 while the user is on page 2, so the
                    // condition holds and the pager scrolls to 0. Keyed on uiState.pagerState, the
                    // effect restarts only when that value changes while the condition still
                    // holds. On page 0 or 1, a mismatch is left as it is.
                    LaunchedEffect(
                        uiState.pagerState
                    ) {
                        pagerState.scrollToPage(uiState.pagerState)
                    }
                }

                TabPager(
                    tabs = tabs,
                    isFixedTabs = true,
                    pagerState = pagerState,
                    userScrollEnabled = true
                )

            }
        }

        AppNavigationTarget.DINNING_EXPERIENCE_SCHEDULE_LISTING -> {
            // Both list aliases name RenreDorScreen of this package, so each call resolves by its
            // arguments to another overload, not to this function. The trailing lambda animates
            // the shared lazyListState back to item 0 in the remembered scope, which cancels it
            // when this composable leaves composition.
            RenreDorListScreen(
                uiState,
                dinningExperienceNavigation,
                setRenreDorState,
                lazyListState
            ) {
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(0)
                }
            }
        }

        AppNavigationTarget.DINNING_EXPERIENCE_LEGS_LISTING -> {
            // backNavigation is passed as received, so this screen may get null.
            RenreDorOtherScreen(
                uiState,
                dinningExperienceNavigation,
                setRenreDorState,
                backNavigation
            )
        }

        AppNavigationTarget.DINNING_EXPERIENCE_DETAIL -> {
            // If data is not a FlightMenuRequest or is null, flightNumber becomes the empty
            // string. The flight number field holds the number without the "AI" that its View
            // menu adds.
            val model = uiState.data as? FlightMenuRequest
            // Example: "AI101" becomes "101", while "101" stays "101".
            val flightNumber = model?.flightNumber.orEmpty().removePrefix("AI")
            // The detail screen below receives this pass's uiState. The stripped number reaches it
            // only after the caller applies the update and recomposes.
            updateRenreDorState(uiState.copy(flightNumber = flightNumber))
            RenreDorDetailsScreen(
                baseUIState,
                updateBaseUIState,
                uiState,
                dinningExperienceNavigation,
                setRenreDorState,
                { stopOverData: RenreDorDetails -> onStopOverSelected(stopOverData) },
                backNavigation,
                { cabinClasses: List<String> -> onCabinClassSelectionChanged(cabinClasses) },
                {
                    // The first status-bar lambda makes the bar transparent with light appearance
                    // and hides bottom navigation. The second leaves bottom navigation as it is
                    // and lets the detail screen choose light or dark appearance. Both copy the
                    // baseUIState captured in this composition.
                    updateBaseUIState(
                        baseUIState.copy(
                            statusBarColor = aiTransparent,
                            bottomNavigationVisibility = false,
                            isAppearanceLightStatusBars = true
                        )
                    )
                },
                { lightStatusBar: Boolean ->
                    updateBaseUIState(
                        baseUIState.copy(
                            statusBarColor = aiTransparent,
                            isAppearanceLightStatusBars = lightStatusBar
                        )
                    )
                }
            )
        }

        else -> {
        }
    }
}
