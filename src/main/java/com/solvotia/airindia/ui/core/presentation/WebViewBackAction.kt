/*
 * Builds the back-press handler for a web view screen as a closure over its UI state and
 * navigation callbacks. Each time the returned lambda runs, it first hides the error dialog. It
 * then forwards to handleWebViewBackPress only when the app bar is enabled or the loader is
 * showing; otherwise the press has no further effect. The MutableState values are read when the
 * lambda is invoked, not when it is built, so each press sees the latest loader and booking state.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.syrirex.interactor.AEyeExternalRoute
import app.managebooking.interactor.ManageBookingRoute
import app.mytrip.interactor.BackNavRoute
import app.mytrip.interactor.MyTripCheckInRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState

/**
 * Creates the back navigation action for a [WebViewScreen].
 *
 * Also hides the error dialog.
 * If the app bar is enabled or the loader is showing, delegates to [handleWebViewBackPress].
 */
internal fun webViewBackAction(
    appBarEnabled: Boolean,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    loyaltyNavigation: (LoyaltyRouteExternal, Any?) -> Unit,
    homeNavigation: (HomeRoute, Any?) -> Unit,
    menuNavigation: (MenuRoute, Any?) -> Unit,
    manageBookingNavigation: (ManageBookingRoute, Any?) -> Unit,
    notificationNavigation: (NotificationRoute, Any?) -> Unit,
    flightScheduleExternalNavigation: (FlightScheduleExternalRoute, Any?) -> Unit,
    bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    checkInNavigation: (CheckInRoute, Any?) -> Unit,
    myTripCheckInNavigation: (MyTripCheckInRoute, Any?) -> Unit,
    myTripExternalNavigation: (BackNavRoute, Any?) -> Unit,
    aEyeExternalNavigation: (AEyeExternalRoute, Any?) -> Unit,
    navController: NavController,
    isFromComposeNavigation: Boolean,
    isFromMapScreen: Boolean,
    showErrorDialog: MutableState<Boolean>,
    showLoader: MutableState<Boolean>,
    bookingCompleted: MutableState<Boolean>,
): () -> Unit {
    // The lambda holds the MutableState objects themselves, not their values, so changes made
    // after the handler is created are seen on the next press.
    return {
        // The dialog is cleared on every press, including presses that end up doing nothing else.
        showErrorDialog.value = false
        // With appBarEnabled false and showLoader.value false, the press only hides the dialog and
        // does nothing more.
        if (appBarEnabled || showLoader.value) {
            // bookingCompleted is unwrapped to a plain Boolean here, so the callee gets the value
            // as of this press.
            handleWebViewBackPress(
                baseUIState,
                setBaseUIState,
                loyaltyNavigation,
                homeNavigation,
                menuNavigation,
                manageBookingNavigation,
                notificationNavigation,
                flightScheduleExternalNavigation,
                bookFlightNavigation,
                checkInNavigation,
                myTripCheckInNavigation,
                myTripExternalNavigation,
                aEyeExternalNavigation,
                navController = navController,
                bookingCompleted = bookingCompleted.value,
                appBarEnabled = appBarEnabled,
                isFromComposeNavigation = isFromComposeNavigation,
                isFromMapScreen = isFromMapScreen
            )
        }
    }
}
