/*
 * Handles a back press only when the minimize button set minimizeButtonClicked first. In that case
 * it clears the flag and passes the captured navigation callbacks and flags to
 * handleWebViewBackPress. When the flag is false, invoke does nothing at all. Callers share
 * minimizeButtonClicked with this action, so whoever sets it to true arms exactly one handled
 * press.
 */
package com.solvotia.airindia.ui.core.presentation

import androidx.compose.runtime.State as q0_2
import androidx.compose.runtime.MutableState

import R7.AEyeExternalRoute

import T9.BackNavRoute
import T9.MyTripCheckInRoute

import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState

import L9.ManageBookingRoute

import androidx.navigation.NavController as m_2

/**
 * Unlike ExitBackPressAction, this takes the flag as MutableState directly, so no cast is needed
 * to write it.
 */
class MinimizeBackPressAction(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val loyaltyNavigation: (LoyaltyRouteExternal, Any?) -> Unit,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val menuNavigation: (MenuRoute, Any?) -> Unit,
    private val manageBookingNavigation: (ManageBookingRoute, Any?) -> Unit,
    private val notificationNavigation: (NotificationRoute, Any?) -> Unit,
    private val flightScheduleExternalNavigation: (FlightScheduleExternalRoute, Any?) -> Unit,
    private val bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    private val checkInNavigation: (CheckInRoute, Any?) -> Unit,
    private val myTripCheckInNavigation: (MyTripCheckInRoute, Any?) -> Unit,
    private val myTripExternalNavigation: (BackNavRoute, Any?) -> Unit,
    private val aEyeExternalNavigation: (AEyeExternalRoute, Any?) -> Unit,
    private val navController: m_2,
    private val appBarEnabled: Boolean,
    private val isFromComposeNavigation: Boolean,
    private val isFromMapScreen: Boolean,
    private val minimizeButtonClicked: MutableState<Boolean>,
    private val bookingCompleted: q0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A press while the flag is false is ignored, so a second press without a new minimize
        // click has no effect.
        if (minimizeButtonClicked.value) {
            // Clearing before delegating means the flag is already false even if the handler
            // navigates away or throws. The next press then needs a fresh minimize click.
            minimizeButtonClicked.value = false
            // bookingCompleted is read at press time, so the value current at that moment is
            // passed as isFromCompletedBooking.
            handleWebViewBackPress(
                baseUIState = baseUIState, setBaseUIState = setBaseUIState,
                loyaltyNavigation = loyaltyNavigation,
                menuNavigation = menuNavigation,
                homeNavigation = homeNavigation,
                manageBookingNavigation = manageBookingNavigation,
                notificationNavigation = notificationNavigation,
                flightScheduleExternalNavigation = flightScheduleExternalNavigation,
                bookFlightNavigation = bookFlightNavigation,
                checkInNavigation = checkInNavigation,
                myTripCheckInNavigation = myTripCheckInNavigation,
                myTripExternalNavigation = myTripExternalNavigation,
                aEyeExternalNavigation = aEyeExternalNavigation,
                navController = navController,
                isFromCompletedBooking = bookingCompleted.value,
                appBarEnabled = appBarEnabled,
                isFromComposeNavigation = isFromComposeNavigation,
                isFromMapScreen = isFromMapScreen
            )
        }
    }

}
