/*
 * A reusable back-press handler with no arguments. When called, it hands its captured UI state,
 * setter, feature navigation callbacks, NavController and screen flags to handleWebViewBackPress,
 * which does the actual routing. The only shared mutable input is bookingCompleted. It is passed
 * in as Compose state, so the handler sees whatever value that state holds at the moment back is
 * pressed.
 */
package com.solvotia.airindia.ui.core.presentation

import app.syrirex.interactor.AEyeExternalRoute
import androidx.compose.runtime.MutableState
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.notification.presentation.NotificationRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import app.mytrip.interactor.MyTripCheckInRoute
import mytrip.MyTripExternalRoute
import androidx.navigation.NavController as m_2

/**
 * Because it implements () -> Unit, an instance can be passed anywhere a plain callback is
 * expected. baseUIState and the Boolean flags are fixed when the instance is built, so a handler
 * made from an older state keeps acting on that older state.
 */
internal class BackPressAction(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val loyaltyNavigation: (LoyaltyRouteExternal, Any?) -> Unit,
    private val homeNavigation: (HomeRoute, Any?) -> Unit,
    private val menuNavigation: (MenuRoute, Any?) -> Unit,
    private val notificationNavigation: (NotificationRoute, Any?) -> Unit,
    private val flightScheduleExternalNavigation: (FlightScheduleExternalRoute, Any?) -> Unit,
    private val bookFlightNavigation: (BookFlightRoute, Any?) -> Unit,
    private val checkInNavigation: (CheckInRoute, Any?) -> Unit,
    private val myTripCheckInNavigation: (MyTripCheckInRoute, Any?) -> Unit,
    private val myTripExternalNavigation: (MyTripExternalRoute, Any?) -> Unit,
    private val aEyeExternalNavigation: (AEyeExternalRoute, Any?) -> Unit,
    private val navController: m_2,
    private val appBarEnabled: Boolean,
    private val isFromComposeNavigation: Boolean,
    private val isFromMapScreen: Boolean,
    private val bookingCompleted: MutableState<Boolean>,
) : () -> Unit {
  /**
   * bookingCompleted.value is read here, on each press, rather than in the constructor. A booking
   * that finishes after construction still changes how back is handled.
   */
  override fun invoke() {
    // Manage booking and settings navigation keep their default values
    handleWebViewBackPress(
        baseUIState = baseUIState,
        setBaseUIState = setBaseUIState,
        loyaltyNavigation = loyaltyNavigation,
        homeNavigation = homeNavigation,
        menuNavigation = menuNavigation,
        notificationNavigation = notificationNavigation,
        flightScheduleExternalNavigation = flightScheduleExternalNavigation,
        bookFlightNavigation = bookFlightNavigation,
        checkInNavigation = checkInNavigation,
        myTripCheckInNavigation = myTripCheckInNavigation,
        myTripExternalNavigation = myTripExternalNavigation,
        aEyeExternalNavigation = aEyeExternalNavigation,
        navController = navController,
        bookingCompleted = bookingCompleted.value,
        appBarEnabled = appBarEnabled,
        isFromComposeNavigation = isFromComposeNavigation,
        isFromMapScreen = isFromMapScreen
    )
  }
}
