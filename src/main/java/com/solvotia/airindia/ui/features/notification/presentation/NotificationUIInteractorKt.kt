/*
 * Chooses and shows one notification screen from three inputs: the pending notification and offer
 * ids in the base UI state, the route held in the view model's state, and the book-flight flag.
 * The view model comes from Hilt, and its state is collected as Compose state. Each new state
 * recomposes and runs the branch choice again, in a fixed order: offer id, detail route without an
 * id, notification id, offer-details route, then the web details screen or the notification
 * center. Screen callbacks mostly call setSelectedRouteAndData, which changes the route and so the
 * branch. When an id finds no item, it clears the state and returns to "Home".
 */
package com.solvotia.airindia.ui.features.notification.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.presentation.offerstab.OfferDetailsScreen
import com.solvotia.airindia.ui.features.notification.presentation.offerstab.OfferDetailsWebScreen
import com.solvotia.airindia.ui.features.notification.presentation.traveltab.NotificationDetailScreen
import com.solvotia.airindia.ui.features.notification.presentation.viewmodels.NotificationViewModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.ui.lottie.LottieMessage

/**
 * homeNavigation and onBookNowClicked may be null: Home navigation then falls back to
 * navController, and book-now clicks are dropped. isNavigateToMoreOfferDetails sends the flow to
 * the web offer screen and skips the plain offer-details branch.
 */
@Composable
fun NotificationUIInteractor(
    baseUIState: BaseUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    baseUIComponentsVisibility: ((Boolean) -> Unit),
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    navController: NavController,
    onBookNowClicked: ((HomeRoute, BookFlightExternalData) -> Unit)? = null,
    isNavigateToMoreOfferDetails : Boolean = false
) {
    // hiltViewModel takes its instance from the current ViewModelStoreOwner, so state and
    // selection persist across recompositions of this function.
    val viewModel: NotificationViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED; every emitted state triggers
    // recomposition of the whole branch selection.
    val uiState by viewModel.notificationUiState.collectAsStateWithLifecycle()

    // To fetch notification list from api level
     LaunchedEffect(key1 = Unit) {
         // Keyed on Unit, so this block runs once each time the composable enters composition; the
         // id may be null when no notification deep link is pending.
         viewModel.getNotificationsFromServerToDB(baseUIState.notificationId)
         // The route switches to detail only for a deep-link id, after the fetch call has been
         // issued.
         if(!baseUIState.notificationId.isNullOrEmpty()) viewModel.setRouteToNotificationDetail()
         // Runs even when offerNotificationId is null; that null is passed through unchanged.
         viewModel.cacheLatestOfferNotifications(baseUIState.offerNotificationId)
    }

    // Restarts whenever the back-stack route or the flag changes, so the selection tracks the
    // latest route while the flag is set.
    LaunchedEffect(uiState.backStackRoute, isNavigateToMoreOfferDetails) {
        if (isNavigateToMoreOfferDetails) {
            // With no back-stack route recorded, the notification center is chosen; for example, a
            // null backStackRoute with the flag set selects NOTIFICATION_CENTER.
            viewModel.setSelectedRouteAndData(uiState.backStackRoute ?: NotificationRoute.NOTIFICATION_CENTER)
        }
    }

    // A pending offer id outranks every route, so an offer deep link is handled before any
    // notification screen.
    if (!baseUIState.offerNotificationId.isNullOrEmpty()){
        // The loader shows only while loading with no offers yet; once any offer is cached, the
        // code continues even if loading is still true. The return ends this composition early.
        if(uiState.isOfferLoading && uiState.offerNotificationList.isNullOrEmpty()) {
            LottieMessage()
            return
        }

        val selectedOfferNotification = uiState.selectedOfferItem
        if (selectedOfferNotification == null){
            // Keyed on isOfferLoading, and the guard below exits while loading or once an item is
            // found. Example: when loading goes from true to false and no offer matched, the
            // effect restarts, passes the guard and leaves for Home.
            LaunchedEffect(uiState.isOfferLoading) {
                if (uiState.isOfferLoading || uiState.selectedOfferItem != null) return@LaunchedEffect
                viewModel.clearNotificationState()
                // Clearing offerNotificationId keeps the next composition from entering this
                // branch again.
                updateBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = true, error = null, offerNotificationId = null
                    )
                )
                // popUpTo("Home") with inclusive removes the old Home entry and everything above
                // it, so Back does not return to notifications.
                navController.navigate("Home") {
                    popUpTo("Home") { inclusive = true }
                }
            }
        } else {
            // onNavigateBack clears offerNotificationId so the next composition leaves this
            // branch, then opens the notification center on page 1. The book-now wrapper ignores
            // clicks whose external data is null.
            OfferDetailsScreen(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                notificationNavigation = { route, data ->
                    viewModel.setSelectedRouteAndData(route, data)
                },
                offerNotificationItem = selectedOfferNotification,
                onNavigateBack = {
                    setBaseUIState(
                        baseUIState.copy(
                            error = null, offerNotificationId = null
                        )
                    )
                    viewModel.resetSelectedNotification()
                    viewModel.setSelectedRouteAndData(NotificationRoute.NOTIFICATION_CENTER, selectedPage = 1)
                },
                markOfferNotificationAsRead = { offerId ->
                    viewModel.markOfferNotificationAsRead(offerId)
                },
                onBookNowClicked = remember(onBookNowClicked) {
                    { homeRoute: HomeRoute, externalData: BookFlightExternalData? ->
                        if (externalData != null) onBookNowClicked?.invoke(homeRoute, externalData)
                    }
                }
            )
        }
    } else if (uiState.route == NotificationRoute.NOTIFICATION_DETAIL && baseUIState.notificationId.isNullOrEmpty()) {
        // Reached only when detail was chosen from inside the list, as a pending id is handled by
        // the branch below.
        NotificationDetailScreen(
            baseUIState = baseUIState,
            uiState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            webViewCheckInEventListener = viewModel::handleCheckInEvent,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            onCheckInButtonClicked = { pnr, lastName ->
                val checkInWebViewData = viewModel.getCheckInWebViewData(pnr, lastName)
                viewModel.setSelectedRouteAndData(NotificationRoute.CHECK_IN_WEB_VIEW, checkInWebViewData)
            },
            notificationNavigation = { notificationRoute, args ->
                viewModel.setSelectedRouteAndData(notificationRoute, args)
            },
        )
    } else if (!baseUIState.notificationId.isNullOrEmpty()){
        // With an empty list still loading, only the loader is drawn. If nothing is selected yet,
        // the fetch for this id is requested again on each such composition.
        if(uiState.isLoading && uiState.notificationList.isNullOrEmpty()) {
            LottieMessage()
            if (uiState.selectedNotification == null) {
                viewModel.getNotificationsFromServerToDB(baseUIState.notificationId)
            }
            return
        }
        if (uiState.selectedNotification == null){
            // Runs once while this branch stays composed. Clearing notificationId and navigating
            // Home ends the deep-link flow when no matching notification exists.
            LaunchedEffect(Unit) {
                viewModel.clearNotificationState()
                updateBaseUIState(
                    baseUIState.copy(
                        bottomNavigationVisibility = true, notificationId = null
                    )
                )
                navController.navigate("Home") {
                    popUpTo("Home") { inclusive = true }
                }
            }
        } else {
            // Called during composition, so it repeats on every recomposition of this branch,
            // before the detail screen is drawn.
            viewModel.selectedNotificationDetailHandling(uiState.selectedNotification)
            NotificationDetailScreen(
                baseUIState = baseUIState,
                uiState,
                updateBaseUIState = updateBaseUIState,
                setBaseUIState = setBaseUIState,
                webViewCheckInEventListener = viewModel::handleCheckInEvent,
                baseUIComponentsVisibility = baseUIComponentsVisibility,
                onCheckInButtonClicked = { pnr, lastName ->
                    val checkInWebViewData = viewModel.getCheckInWebViewData(pnr, lastName)
                    viewModel.setSelectedRouteAndData(NotificationRoute.CHECK_IN_WEB_VIEW, checkInWebViewData)
                },
                notificationNavigation = { notificationRoute, args ->
                    viewModel.setSelectedRouteAndData(notificationRoute, args)
                },
            )
        }

    } else if (uiState.route == NotificationRoute.OFFER_DETAILS && !isNavigateToMoreOfferDetails){
        // Nothing is drawn when no offer item is selected, even though the route is OFFER_DETAILS.
        uiState.selectedOfferItem?.let {selectedOfferItem ->
            OfferDetailsScreen(
                baseUIState = baseUIState,
                setBaseUIState = setBaseUIState,
                notificationNavigation = { route, data ->
                    viewModel.setSelectedRouteAndData(route, data)
                },
                offerNotificationItem = selectedOfferItem,
                onNavigateBack = {
                    setBaseUIState(
                        baseUIState.copy(
                            error = null
                        )
                    )
                    viewModel.resetSelectedNotification()
                    viewModel.setSelectedRouteAndData(NotificationRoute.NOTIFICATION_CENTER, selectedPage = 1)
                },
                markOfferNotificationAsRead = { offerId ->
                    viewModel.markOfferNotificationAsRead(offerId)
                },
                onBookNowClicked = remember(onBookNowClicked) {
                    { homeRoute: HomeRoute, externalData: BookFlightExternalData? ->
                        if (externalData != null) onBookNowClicked?.invoke(homeRoute, externalData)
                    }
                }
            )
        }
    } else {
        when {
            // The flag forces this screen whatever the route, but only after both ids are empty
            // and the route is not NOTIFICATION_DETAIL.
            uiState.route == NotificationRoute.OFFERS_MORE_DETAILS || isNavigateToMoreOfferDetails ->  {
                // A null selected offer renders an empty screen. The wrapper passes both values
                // straight on and does nothing when onBookNowClicked is null.
                uiState.selectedOfferItem?.let {selectedOfferItem ->
                    OfferDetailsWebScreen(
                        offerNotificationItem = selectedOfferItem,
                        baseUIState = baseUIState,
                        updateBaseUIState = updateBaseUIState,
                        setBaseUIState = setBaseUIState,
                        baseUIComponentsVisibility = baseUIComponentsVisibility,
                        notificationNavigation = {route, data ->
                            viewModel.setSelectedRouteAndData(route, data)
                        },
                        onBookNowClicked = remember(onBookNowClicked) {
                            { homeRoute: HomeRoute, externalData: BookFlightExternalData ->
                                onBookNowClicked?.invoke(homeRoute, externalData)
                            }
                        },
                        isFromBookFlightScreen = isNavigateToMoreOfferDetails
                    )
                }
            }
            else -> {

                // The notification center receives every view-model action as a lambda. Those
                // lambdas capture this composition's baseUIState and uiState, which are replaced
                // on the next recomposition.
                NotificationScreen(
                    baseUIState = baseUIState,
                    uiState = uiState,
                    updateBaseUIState = updateBaseUIState,
                    setBaseUIState = setBaseUIState,
                    setRouteToNotificationDetail = {
                        if (uiState.route == NotificationRoute.NOTIFICATION_CENTER && !baseUIState.notificationId.isNullOrEmpty()) {
                            viewModel.setRouteToNotificationDetail()
                        }
                    },
                    findNotificationById = {
                        if (uiState.route == NotificationRoute.NOTIFICATION_DETAIL) {
                            viewModel.findNotificationById(baseUIState.notificationId)
                        }
                    },
                    webViewCheckInEventListener = viewModel::handleCheckInEvent,
                    baseUIComponentsVisibility = baseUIComponentsVisibility,
                    parseNotificationAndReadState = {
                        parseNotificationAndReadState(selectedNotification = it as NotificationItem, viewModel = viewModel)
                    },
                    onCheckInButtonClicked = { pnr, lastName ->
                        val checkInWebViewData = viewModel.getCheckInWebViewData(pnr, lastName)
                        viewModel.setSelectedRouteAndData(NotificationRoute.CHECK_IN_WEB_VIEW, checkInWebViewData)
                    },
                    setSelectedRouteAndData = { notificationRoute, args ->
                        viewModel.setSelectedRouteAndData(notificationRoute, args)
                    },
                    updateSelectedOfferNotificationItem = { offerNotificationItem ->
                        viewModel.updateSelectedOfferNotificationItem(offerNotificationItem)
                    },
                    updateNotificationReadCount = {
                        viewModel.updateNotificationReadCount()
                    },
                    clearNotificationState = {
                        viewModel.clearNotificationState()
                    },
                    resetSelectedNotification = {
                        viewModel.resetSelectedNotification()
                    },
                    homeNavigation = homeNavigation,
                    cacheLatestOfferNotifications = {
                        viewModel.cacheLatestOfferNotifications(baseUIState.offerNotificationId)
                    },
                    updateSelectedPage = {
                        viewModel.updateSelectedPage(it)
                    },
                    notificationNavigation = { route, data ->
                        when(route){
                            // The read count is updated and the state cleared before leaving, so
                            // reopening notifications starts without a stale selection.
                            NotificationRoute.HOME -> {
                                viewModel.updateNotificationReadCount()
                                viewModel.clearNotificationState()
                                // The caller's homeNavigation wins when supplied. Otherwise the
                                // bottom bar is restored and Home is rebuilt with the same
                                // inclusive pop as the deep-link exits.
                                if (homeNavigation != null){
                                    homeNavigation.invoke(HomeRoute.HOME, null)
                                } else {
                                    updateBaseUIState(
                                        baseUIState.copy(
                                            bottomNavigationVisibility = true
                                        )
                                    )
                                    navController.navigate("Home") {
                                        popUpTo("Home") { inclusive = true }
                                    }
                                }
                            }
                            // The selection is reset before the route change, so the center does
                            // not keep the previously opened item.
                            NotificationRoute.NOTIFICATION_CENTER -> {
                                viewModel.resetSelectedNotification()
                                viewModel.setSelectedRouteAndData(NotificationRoute.NOTIFICATION_CENTER)
                            }
                            NotificationRoute.NOTIFICATION_DETAIL -> {
                                // The item is handled before the route changes, so the detail
                                // screen composes with it already selected. A non-null argument
                                // that is not a NotificationItem fails the cast with
                                // ClassCastException.
                                parseNotificationAndReadState(
                                    selectedNotification = data as NotificationItem?,
                                    viewModel = viewModel
                                )
                                viewModel.setSelectedRouteAndData(NotificationRoute.NOTIFICATION_DETAIL, data)
                            }
                            // The check-in web view receives the arguments unchanged; other routes
                            // reach the view model without data.
                            NotificationRoute.CHECK_IN_WEB_VIEW -> {
                                viewModel.setSelectedRouteAndData(NotificationRoute.CHECK_IN_WEB_VIEW, data)
                            }
                            else -> viewModel.setSelectedRouteAndData(route)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Wraps selectedNotificationDetailHandling for the list and navigation callbacks and passes a null
 * item through unchanged.
 */
fun parseNotificationAndReadState(selectedNotification: NotificationItem?, viewModel: NotificationViewModel) {
    viewModel.selectedNotificationDetailHandling(selectedNotification)
}
