/*
 * Renders the travel tab of the notification screen. On first composition it makes the status bar
 * transparent and, based on the current route, either looks up a notification or switches to the
 * detail route when a notification id is pending. After that it shows a loading animation or hands
 * the remaining callbacks to NotificationCenterScreen.
 */
package com.solvotia.airindia.ui.features.notification.presentation.traveltab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationUIState
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import app.ui.lottie.LottieMessage
import androidx.navigation.NavController

@Composable
fun NotificationTravelScreen(
    baseUIState: BaseUIState,
    uiState: NotificationUIState,
    updateBaseUIState: (BaseUIState) -> Unit,
    setBaseUIState: (BaseUIState) -> Unit,
    setRouteToNotificationDetail: (() -> Unit)? = null,
    findNotificationById: (() -> Unit)? = null,
    baseUIComponentsVisibility: (Boolean) -> Unit,
    updateNotificationReadCount: (() -> Unit)? = null,
    clearNotificationState: (() -> Unit)? = null,
    homeNavigation: ((HomeRoute, Any?) -> Unit)? = null,
    navController: NavController? = null,
    resetSelectedNotification: (() -> Unit)? = null,
    setSelectedRouteAndData: ((NotificationRoute, Any?) -> Unit)? = null,
    parseNotificationAndReadState: ((Any?) -> Unit)? = null,
    webViewCheckInEventListener: (String, Boolean) -> Unit = { _, _ -> },
    onCheckInButtonClicked: (String, String) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit
) {
    // Keyed on Unit, so this block runs once each time the screen enters composition and sees only
    // the uiState and baseUIState values of that first pass; later route or id changes do not run
    // it again.
    LaunchedEffect(Unit) {
        // copy keeps every other base field, so only the status bar colour changes.
        setBaseUIState(
            baseUIState.copy(
                statusBarColor = aiTransparent
            )
        )
        // Open the detail when a notification id was handed over, or look up the selected notification
        when (uiState.route) {
            // The safe call skips the lookup when no callback is passed.
            NotificationRoute.NOTIFICATION_DETAIL -> findNotificationById?.invoke()
            NotificationRoute.NOTIFICATION_CENTER -> {
                // isNullOrEmpty treats an empty id like null, so "" never switches the route.
                if (!baseUIState.notificationId.isNullOrEmpty()) {
                    setRouteToNotificationDetail?.invoke()
                }
            }
            else -> {}
        }
    }

    // The loader needs both flags; a reload while a list already exists keeps drawing the list
    // instead of the animation.
    if (uiState.isLoading && uiState.notificationList.isNullOrEmpty()) {
        LottieMessage()
    } else if (baseUIState.notificationId.isNullOrEmpty()) {
        // Shown only while the notification id is null or empty. With any other id present, this
        // screen draws nothing.
        NotificationCenterScreen(
            baseUIState = baseUIState,
            uiState = uiState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            notificationNavigation = notificationNavigation,
            onCheckInButtonClicked = onCheckInButtonClicked,
            webViewCheckInEventListener = webViewCheckInEventListener,
            baseUIComponentsVisibility = baseUIComponentsVisibility
        )
    }
}
