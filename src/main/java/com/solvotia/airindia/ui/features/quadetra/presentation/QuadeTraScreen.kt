/*
 * Renders the lounge finder feature and switches on uiState.route between a main three-tab screen,
 * two detail views and an amenities view. The main screen has a read-only search field that opens
 * an airport search overlay when focused. Below it is a pager of My Trips, Nearest and Recent
 * tabs, and each page change is logged as an analytics page view. Back navigation, from the system
 * back button or the top bar, rebuilds the Home destination when the screen was reached by deep
 * link. Otherwise it hands off to the caller's navigation callbacks. Remembered local state holds
 * the deep-link flag, the delete dialog and the airport code it targets, and whether the search
 * overlay is shown.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import button.LabeledButton
import dialog.AlertDialog
import app.mytrip.interactor.BackNavRoute
import pager.AIPagerWithTabs
import app.pager.PagerTitleWithContent
import app.otp2.AIOutlinedTextField
import androidx.compose.ui.text.AnnotatedString
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen.LoungeAmenitiesScreen
import com.solvotia.airindia.ui.features.quadetra.presentation.detailscreen.QuadeTraDetailScreen
import com.solvotia.airindia.ui.features.quadetra.presentation.tabscreens.AirportTabScreen
import com.solvotia.airindia.ui.features.quadetra.presentation.tabscreens.MyTripTabScreen
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * Every nullable navigation callback is skipped when null. onAirportSearchCallback only ever
 * receives non-empty search text, and deleteRecentSearch only receives an airport code the user
 * confirmed in the dialog.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuadeTraScreen(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    uiState: QuadeTraUIState,
    menuNavigation: ((MenuRoute?, Any?) -> Unit)? = null,
    homeNavigation: ((HomeRoute?, Any?) -> Unit)? = null,
    boardingPassNavigation: ((ExternalBoardingPassRoute?, Any?) -> Unit)? = null,
    getNearestAirports: (() -> Unit)? = null,
    quadeTraNavigation: ((QuadeTraRoute?, Any?) -> Unit)? = null,
    onAirportSearchCallback: (String) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit,
    myTripExternalNavigation: ((BackNavRoute?, Any?) -> Unit)? = null,
    deleteRecentSearch: (String) -> Unit,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null,
    nearestClicked: () -> Unit,
    goToSettings: () -> Unit,
    isLocationPermissionGranted: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // remember seeds this once from isFromDeepLink, so later changes to the parameter do not reset
    // it. It is set false after the first deep-link back navigation, so later back presses go
    // through the callbacks instead.
    var isDeepLink by remember { mutableStateOf(isFromDeepLink) }

    val owner = LocalViewModelStoreOwner.current
    // error throws IllegalStateException here, because hiltViewModel needs a store owner to scope
    // the view model.
    if (owner == null) {
        error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    }
    // The view model is used only to reset the search lists when the search query becomes empty.
    val viewModel = hiltViewModel<LoungerFinderViewModel>(viewModelStoreOwner = owner)

    var showDeleteConfirmDialog by remember { mutableStateOf(false) }
    var showAirportSearch by remember { mutableStateOf(false) }
    // An empty string means no recent airport is pending deletion. Both dialog outcomes clear it
    // back to empty.
    var recentSearchAirportCode by remember { mutableStateOf("") }


    // Intercepts the system back press while this composable is in composition, with the same
    // branching as the top bar button below.
    BackHandler {

        if (isDeepLink) {

            // If navController is null, no navigation happens, but the flag below is still
            // cleared.
            navController?.navigate("Home") {
                // Pop up to and including Home so only the new Home entry remains
                popUpTo("Home") {
                    inclusive = true
                }
            }

            isDeepLink = false

        } else {
            // Both callbacks run in this order, and either one is skipped if it is null.
            menuNavigation?.invoke(MenuRoute.MENU, null)
            homeNavigation?.invoke(HomeRoute.HOME, null)
        }

    }

    // The dialog appears only after a long click on the Recent tab reports the delete icon as
    // true. Confirm passes the stored code to deleteRecentSearch, and both buttons close the
    // dialog.
    if (showDeleteConfirmDialog) {
        AlertDialog(
            title = stringResource(2131887867),
            text = stringResource(2131887866),
            confirmText = stringResource(2131888468),
            dismissText = stringResource(2131887511),
            onDismiss = {
                showDeleteConfirmDialog = false
                recentSearchAirportCode = ""
            },
            onConfirm = {
                deleteRecentSearch(recentSearchAirportCode)
                showDeleteConfirmDialog = false
                recentSearchAirportCode = ""
            },
        )
    }
    // The order of this list sets page indices 0, 1 and 2. uiState.selectedPage and the analytics
    // mapping below both rely on these indices, so a reorder must update both. The list is rebuilt
    // on every recomposition.
    val pagerData = listOf(
        PagerTitleWithContent(
            stringResource(2131887483), false, content = {

            MyTripTabScreen(
                uiState.tripList  , quadeTraNavigation)

        }),
        PagerTitleWithContent(
            stringResource(2131887490), false,
            content = {

                LaunchedEffect(Unit) {
                    // Keyed on Unit, so nearestClicked runs each time the Nearest page content
                    // enters composition, for example when swiped into view. It does not run on
                    // every recomposition.
                    nearestClicked()
                }

                AirportTabScreen(
                    emptyDataMessage = stringResource(2131887491),
                    list = uiState.nearestAirportList,
                    navigation = quadeTraNavigation,
                    pageName = "Lounge Finder Nearest",
                    uiState = uiState,
                    goToSettings = goToSettings,
                    isLocationPermissionGranted = isLocationPermissionGranted
                )

            }),
        PagerTitleWithContent(
            stringResource(2131887862), false, content = {

            AirportTabScreen(
                emptyDataMessage = stringResource(2131887868),
                list = uiState.recentAirportList,
                navigation = quadeTraNavigation,
                pageName = "Lounge Finder Recent",
                onRecentAirportItemLongClicked = { isDeleteIcon, airportcode ->
                    recentSearchAirportCode = airportcode
                    showDeleteConfirmDialog = isDeleteIcon
                },
                uiState = uiState,
                goToSettings = goToSettings,
                isLocationPermissionGranted = isLocationPermissionGranted

            )

        }),
    )

    // initialPage is read only when the state is first created, so later changes to
    // uiState.selectedPage do not move the pager. pageCount always returns 3.
    val pagerState = rememberPagerState(initialPage = uiState.selectedPage, pageCount = { pagerData.size })

    LaunchedEffect(pagerState) {

        // snapshotFlow emits the current page at once and then on each distinct change. Opening on
        // page 2 therefore logs "Lounge Finder Recent" immediately. Any index outside 0 to 2 falls
        // back to the MyTrips name.
        snapshotFlow { pagerState.currentPage }.collect { pageIndex ->

            val pageName = when (pageIndex) {
                0 -> "Lounge Finder MyTrips"
                1 -> "Lounge Finder Nearest"
                2 -> "Lounge Finder Recent"
                else -> "Lounge Finder MyTrips"
            }

            AnalyticsTracker.trackPageView(pageName)
        }
    }


    // Any route not listed below renders nothing.
    when (uiState.route) {

        QuadeTraRoute.LOUNGE_FINDER -> {
            Column(modifier = Modifier.fillMaxWidth()) {

                // Top Navigation Bar
                LabeledButton(
                    2131231728,
                    stringResource(2131887223), null,
                    {
                        // Uses the same deep-link branch as BackHandler. The non-deep-link branch
                        // here also invokes myTripExternalNavigation with BACK_ROUTE.
                        if (isDeepLink) {

                            navController?.navigate("Home") {
                                // Pop up to and including Home so only the new Home entry remains
                                popUpTo("Home") {
                                    inclusive = true
                                }
                            }

                            isDeepLink = false

                        } else {
                            menuNavigation?.invoke(MenuRoute.MENU, null)
                            homeNavigation?.invoke(HomeRoute.HOME, null)
                            myTripExternalNavigation?.invoke(BackNavRoute.BACK_ROUTE, null)
                        }
                    },
                    text = stringResource(2131887247).uppercase()
                )

                Column(
                    modifier = Modifier
                        .background(AiWhite)
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
                ) {
                    // The field never shows text, because value is empty and edits are ignored, so
                    // it acts as a button. Gaining focus logs a link click and opens the search
                    // overlay, while losing focus returns early.
                    AIOutlinedTextField(
                        value = "",
                        onValueChange = {},
                        label = AnnotatedString(stringResource(2131887939)),
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        isError = false,
                        onFocusChanged = { focus ->
                            if (!focus.isFocused) return@AIOutlinedTextField
                            AnalyticsTracker.trackLinkClick(
                                "Lounge Finder",
                                "Lounge Finder - Search",
                                null,
                                null
                            )
                            showAirportSearch = true
                        }
                    )
                }

                //Pager with Tabs
                AIPagerWithTabs(
                    pageData = pagerData,
                    pagerState = pagerState
                )

            }

            // Show Airport Search Screen
            if (showAirportSearch) {


                // The overlay is drawn after the Column, so it sits on top of the main screen. An
                // item click closes the overlay first and then navigates to LOUNGE_FINDER_DETAILS
                // with the clicked item as the argument. An empty query resets the view model
                // lists instead of calling onAirportSearchCallback.
                AirportLoungeSearchScreen(

                    airportList = uiState.loungeAirport,
                    onItemClick = {
                        showAirportSearch = false
                        quadeTraNavigation?.invoke(
                            QuadeTraRoute.LOUNGE_FINDER_DETAILS,
                            it
                        )
                    },
                    onDismiss = {
                        uiState.loungeAirport = null
                        showAirportSearch = false
                    },
                    onAirportSearch = { code ->
                        if (code.isEmpty()) {
                            viewModel.resetLists()
                        } else
                            onAirportSearchCallback(code)
                    }
                )
            }
        }

        QuadeTraRoute.LOUNGE_FINDER_DETAILS -> {

            // Hides the bottom navigation and makes the status bar transparent. The effect
            // relaunches whenever either key changes, including after its own update takes effect,
            // and then writes the same values again.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState.invoke(
                    baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = AiTransparent)
                )
            }
            QuadeTraDetailScreen(
                uiState = uiState,
                quadeTraNavigation = quadeTraNavigation,
                updateBaseUIState = updateBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                baseUIState = baseUIState,
                boardingPassNavigation = boardingPassNavigation,
                myTripExternalNavigation = myTripExternalNavigation
            )

        }

        QuadeTraRoute.LOUNGE_DETAILS_TRIP -> {

            // Same setup as LOUNGE_FINDER_DETAILS, except that boardingPassNavigation is not
            // passed to the detail screen.
            LaunchedEffect(baseUIState.bottomNavigationVisibility, baseUIState.statusBarColor) {
                setBaseUIState.invoke(
                    baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = AiTransparent)
                )
            }
            QuadeTraDetailScreen(
                uiState = uiState,
                quadeTraNavigation = quadeTraNavigation,
                updateBaseUIState = updateBaseUIState,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                baseUIState = baseUIState,
                myTripExternalNavigation = myTripExternalNavigation

            )

        }

        QuadeTraRoute.LOUNGE_AMNETIES -> {
            // Only uiState and the navigation callback are passed here, and this route does not
            // change the base UI state.
            LoungeAmenitiesScreen(uiState = uiState, quadeTraNavigation)
        }

        else -> {}
    }

}
