/*
 * Shows the home screen and connects HomeViewModel state and actions to HomeScreen's callbacks,
 * with an animated splash image drawn on top. On first composition it runs a fixed startup
 * sequence on the view model and only then starts the followed-flights observer; the remote config
 * refresh runs on its own. HomeScreen's navigation requests become either view model route and
 * data updates or NavController navigation. When the splash has fully slid away, the shared base
 * state's showSplashInHome flag is cleared and the marketing-preferences update runs.
 */
package com.solvotia.airindia.ui.features.home.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr
import com.solvotia.airindia.ui.features.home.core.models.MyTripMandapaCardData
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.features.mytrip.core.models.TripsData
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loader.renderSection

@Composable
fun HomeUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    navController: NavController,
    loginState: LoginState,
) {
    val viewModel: HomeViewModel = hiltViewModel()
    val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
    // Starts visible, so the splash appears at once with no enter animation. Setting targetState
    // to false starts the exit. currentState turns false only after that exit animation has
    // finished.
    val showSplash = remember { MutableTransitionState(true) }
    val context = LocalContext.current

    // The loader is drawn in addition to the screen below it, not in place of it.
    if (uiState.isLoading) {
        renderSection(loading = true) {}
    }

    // Back closes this activity and the activities below it that share its task affinity. If the
    // context is not an Activity, the press is consumed and nothing happens.
    BackHandler {
        val activity = context as? Activity
        if (activity != null) {
            ActivityCompat.finishAffinity(activity)
        }
    }

    // LifeCycle Events
    AIUtils.GetComposableLifeCycleEvents(
        lifecycleOwner = LocalLifecycleOwner.current,
        onEvent = { _, event ->
            when (event) {
                // Runs on every resume, including the first one after the screen opens, so
                // contextual card data is refreshed each time the user returns.
                Lifecycle.Event.ON_RESUME -> {
                     viewModel.updateContextualMandapaData()
                }
                else -> {}
            }
        }
    )


    // The join makes initFollowedFlightsObserver wait until the inner job running the four startup
    // calls has completed.
    LaunchedEffect(true) {
        launch {
            viewModel.notificationOfflineRead()
            viewModel.initialize(loginState)
            viewModel.initNotificationCount()
            viewModel.callDiscoverAndFare()
        }.join()
        viewModel.initFollowedFlightsObserver()
    }

    // Kept in a separate effect so the remote config refresh does not wait on the startup sequence
    // above.
    LaunchedEffect(Unit) {
        viewModel.refreshRemoteConfigData()
    }
    // Keyed on the flag, so the effect restarts when the flag changes. The pending delay is
    // cancelled if the flag changes within the second.
    LaunchedEffect(baseUIState.showSplashInHome) {
        if (baseUIState.showSplashInHome) {
            delay(1000)
            showSplash.targetState = false
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        HomeScreen(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            uiState = uiState,
            navController = navController,
            homeNavigation = { route, data ->
                if (route == HomeRoute.CHECK_IN_WEB_VIEW) {
                    // Check-in data from a card already carries its own reference number and last
                    // name.
                    if (data is MyTripMandapaCardData.MandapaCheckInData) {
                        viewModel.setSelectedRouteAndData(
                            route,
                            viewModel.getCheckInWebViewData(data.referenceNo, data.lastName)
                        )
                    } else {
                        // In any other case, the values are taken from the first discover
                        // destination's card, and missing values become empty strings. The last
                        // name is decrypted first, and a null result also becomes an empty string.
                        val referenceNo =
                            uiState.discoverDestinationsData?.firstOrNull()?.myTripMandapaCardData?.referenceNo ?: ""
                        val lastName = AIUtils.getDecryptedString(
                            uiState.discoverDestinationsData?.firstOrNull()?.myTripMandapaCardData?.lastName ?: ""
                        ) ?: ""
                        viewModel.setSelectedRouteAndData(
                            route, viewModel.getCheckInWebViewData(referenceNo, lastName)
                        )
                    }
                } else {
                    // A null route is ignored, and the current selection stays as it was.
                    route?.let { viewModel.setSelectedRouteAndData(route, data) }
                }
            },
            homeExternalNavigation = { route, data ->
                when (route) {
                    // The route is stored as an external route and data, while the selected home
                    // route is left unchanged.
                    HomeRoute.BOOK_FLIGHT -> viewModel.setExternalRouteAndData(
                        homeRoute = HomeRoute.BOOK_FLIGHT, externalData = data
                    )
                    // Returning home with the string "TRIP DELETED" refreshes the contextual
                    // cards. The external route is then cleared and the current selected route and
                    // data are applied again with the offer details state set to false.
                    HomeRoute.HOME -> {
                        var deleteTrip = data as? String
                        if (deleteTrip == "TRIP DELETED") {
                            viewModel.updateContextualMandapaData()
                        }
                        viewModel.clearExternalRouteAndData()
                        viewModel.setSelectedRouteAndData(uiState.route, uiState.data)
                        viewModel.updateMoreOfferDetailsState(false)
                    }
                    HomeRoute.MY_TRIP -> {
                        viewModel.clearExternalRouteAndData()
                        viewModel.setSelectedRouteAndData(HomeRoute.MY_TRIP, data)
                    }
                    HomeRoute.FLIGHT_STATUS_DETAIL -> {
                        viewModel.setExternalRouteAndData(
                            homeRoute = HomeRoute.FLIGHT_STATUS_DETAIL, externalData = data
                        )
                    }
                    HomeRoute.MY_TRIP_DETAIL -> {
                        // This coroutine is not tied to the composition, so it is not cancelled if
                        // the screen leaves. Data that is not TripsData is ignored.
                        CoroutineScope(Dispatchers.Main).launch {
                            (data as? TripsData)?.let {
                                viewModel.setExternalRouteAndData(
                                    homeRoute = route, externalData = viewModel.convertToMyTripDetailData(it)
                                )
                            }
                        }
                    }
                    else -> {}
                }
            },
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            webViewCheckInEventListener = { origin, isCheckin ->
                viewModel.handleCheckInEvent(origin, isCheckin)
            },
            navigateToMyTrips = {
                navController.navigate("My Trips")
            },
            retryCall = {
                viewModel.retryAPICalls(loginState)
            },
            loginState = loginState,
            showGiftCardAlert = { showGiftCardAlert ->
                viewModel.showOrHideGiftCardAlert(showGiftCardAlert)
            },
            showEnableNotificationAlert = { showNotificationPermission ->
                viewModel.showOrHideEnableNotificationAlert(showNotificationPermission)
            },
            showVisaServiceAlert = { showVisaServiceAlert ->
                viewModel.showOrHideVisaServiceAlert(showVisaServiceAlert)
            },
            onNotificationDetailsClick = { route ->
                viewModel.clearExternalRouteAndData()
                viewModel.setSelectedRouteAndData(uiState.route, uiState.data)
                viewModel.updateMoreOfferDetailsState(true)
            },
            gotoFlightStatus = {
                setBaseUIState(baseUIState.copy(flightStatusDeeplinkData = it))
                navController.navigate("Flight Status")
            },
            onBaggageTrackerClicked = { data ->
                data?.let {
                    // The bound id is read from the nested bound object of the card data.
                    navController.gotoBaggageTrackerTrackingDetailsPnr(
                        pnr = it.referenceNo,
                        lastname = it.lastName,
                        isFromMyTrip = true, boundId = it.bound.bound.id
                    )
                }
            },
            sendPageLoadEventOnCondition = {
                viewModel.sendPageLoadEvent()
            }
        )

        // Inside the Box, the overlay is drawn above HomeScreen and covers it until the exit
        // finishes.
        if (baseUIState.showSplashInHome) {
            // Splash image slides out while its top corners round off
            AnimatedVisibility(
                visibleState = showSplash,
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 1700, easing = FastOutSlowInEasing),
                    targetOffsetY = { it }
                ),

                ) {
                // Corners are 0 percent while visible and animate to 60 percent over 1700 ms
                // during the exit. This matches the slide duration, so the rounding and the slide
                // end together.
                val cornerRadius by transition.animateInt(
                    transitionSpec = { tween(durationMillis = 1700) }
                ) { state ->
                    if (state == EnterExitState.Visible) 0 else 60
                }
                // The image comes from the view model's splash item. A null path leaves the
                // overlay without an image.
                AsyncImage(
                    model = viewModel.getSplashItem()?.img?.mobileImage?.localPath,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStartPercent = cornerRadius, topEndPercent = cornerRadius)),
                    contentScale = ContentScale.Crop
                )
            }
            // This runs during composition once the exit animation has ended. Clearing
            // showSplashInHome removes this block on the next composition. shouldSendEvent is true
            // only when none of the five flags is set; for example, isUpdateAvailable = true makes
            // it false.
            if (!showSplash.currentState) {
                updateBaseUIState(baseUIState.copy(showSplashInHome = false))
                val shouldSendEvent =
                    !(baseUIState.isUpdateAvailable || baseUIState.showWhatsNew || baseUIState.doesShowBoardingPass || baseUIState.showFlightMenuPopup || baseUIState.sessionOut)
                viewModel.updateMarketingPreferences(shouldSendEvent)
            }
        }
    }
}
