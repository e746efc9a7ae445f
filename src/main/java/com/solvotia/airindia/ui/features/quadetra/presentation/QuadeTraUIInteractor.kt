/*
 * Connects the lounge finder screen to its Hilt view model. On first composition it picks one load
 * path from the arguments it was given. It then hands QuadeTraScreen the collected UI state and
 * callbacks that turn screen events into view model calls. The caller's navigation lambdas are
 * wrapped so they accept a nullable route and ignore null. Airport lookups by location use a fused
 * location client built from the current context, and location permission results either reset or
 * increment a denied counter on the view model.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.openSettings
import com.solvotia.airindia.ui.features.boardingpass.presentation.ExternalBoardingPassRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.LoungeDetail
import com.solvotia.airindia.ui.features.quadetra.presentation.viewmodels.LoungerFinderViewModel
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.Bounds
import com.solvotia.airindia.ui.ui.BaseUIState
import com.google.android.gms.location.LocationServices
import app.mytrip.interactor.BackNavRoute
import androidx.navigation.NavController
import java.lang.ref.WeakReference

@Composable
fun QuadeTraUIInteractor(
    setBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: ((route: MenuRoute, data: Any?) -> Unit)? = null,
    homeNavigation: ((route: HomeRoute, data: Any?) -> Unit)? = null,
    myTripExternalNavigation: ((BackNavRoute?, Any?) -> Unit)? = null,
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    boardingPassNavigation: ((route: ExternalBoardingPassRoute, data: Any?) -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    airportCode: String? = null,
    boundData: Bounds? = null,
    isFromDeepLink: Boolean = false,
    navController: NavController? = null
) {

    val currentViewModel: LoungerFinderViewModel = hiltViewModel()
    // Collection follows the lifecycle, so the screen only receives state updates while it is at
    // least started.
    val uiState = currentViewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // A new weak reference is made on each recomposition, and the callbacks below skip their work
    // when it has been cleared.
    val weakContext = WeakReference(context)

    // The client is built once per entry into composition, and the cast throws if the current
    // context is not an Activity.
    val locationClient = remember {
        LocationServices.getFusedLocationProviderClient(
            weakContext.get() as Activity,
        )
    }

    var askLocationPermission by remember {
        mutableStateOf(false)
    }

    // With a Unit key this runs once per entry into composition and does not rerun when the
    // arguments change. Only the first matching branch runs: if both an airport code and bound
    // data are passed, only the lounge detail for that code is loaded.
    LaunchedEffect(Unit) {
        if (airportCode != null) {
            currentViewModel.showLoungeDetail(airportCode)
        } else if (boundData != null) {
            currentViewModel.getTripDetails(boundData, QuadeTraRoute.LOUNGE_DETAILS_TRIP)
        } else {
            currentViewModel.initData()
        }
    }

    QuadeTraScreen(
        baseUIState = baseUIState,
        setBaseUIState = setBaseUIState,
        uiState = uiState.value,
        menuNavigation = menuNavigation?.let { nav -> { route: MenuRoute?, data: Any? -> route?.let { nav(it, data) } } },
        homeNavigation = homeNavigation?.let { nav -> { route: HomeRoute?, data: Any? -> route?.let { nav(it, data) } } },
        myTripExternalNavigation = myTripExternalNavigation,
        getNearestAirports = {
            weakContext.get()?.let { context ->
                currentViewModel.getLocationSpecificAirportList(
                    context,
                    locationClient,
                    true
                )
            }
        }, quadeTraNavigation = { quadeTraRoute: QuadeTraRoute?, data: Any? ->
            when(quadeTraRoute) {
                // The route and raw data are stored before details are requested, and the data
                // must be AirportDetails or the cast throws.
                QuadeTraRoute.LOUNGE_FINDER_DETAILS -> if( data != null){
                    currentViewModel.setSelectedLoungeRouteAndData(quadeTraRoute, data)
                    currentViewModel.getLoungeDetails(data as AirportDetails)
                }else{
                    // Without data, the route changes but no details are fetched.
                    currentViewModel.setSelectedRoute(quadeTraRoute)
                }

                QuadeTraRoute.LOUNGE_DETAILS_TRIP -> {
                    // Null data is ignored here, so neither the route nor the trip details change.
                    if( data != null){
                        currentViewModel.getTripDetails(data as Bounds, quadeTraRoute)
                    }
                }
                // The cast is nullable, so null data reaches the view model as-is, while any other
                // non-LoungeDetail value throws.
                QuadeTraRoute.LOUNGE_AMNETIES -> currentViewModel.setSelectedLoungeDetailAndRoute(
                    quadeTraRoute, data as LoungeDetail?
                )

                // A null route does nothing, and every other route only updates the selection.
                null -> {}
                else ->  currentViewModel.setSelectedRoute(quadeTraRoute)
            }

        }, onAirportSearchCallback = { currentViewModel.searchAirportLounge(it) },
        baseUIComponentsVisibility = baseUIComponentsVisibility,
        updateBaseUIState = updateBaseUIState,
        boardingPassNavigation = boardingPassNavigation?.let { nav -> { route: ExternalBoardingPassRoute?, data: Any? -> route?.let { nav(it, data) } } },
        deleteRecentSearch = { currentViewModel.deleteAirportDataFromRecentSearchDb(it) },
        isFromDeepLink = isFromDeepLink,
        navController = navController,
        nearestClicked = {
            askLocationPermission = true
        },
        goToSettings = {
            weakContext.get()?.let { context ->
                openSettings(context)
            }
        },
        isLocationPermissionGranted = { isAccessFine ->
            if (isAccessFine) {
                // On a fine-location grant the denied count is cleared first, then airports are
                // fetched the same way as getNearestAirports.
                currentViewModel.resetLocationDeniedCount()
                weakContext.get()?.let { context ->
                    currentViewModel.getLocationSpecificAirportList(
                        context,
                        locationClient,
                        true
                    )
                }
            } else {
                // When permission is refused, the count grows by one.
                currentViewModel.incrementLocationDeniedCount()
            }
        },
    )

}
