/*
 * An exit-aware back handler that runs in two steps. First it calls an optional hook. Then it
 * either asks for the exit confirmation dialog or delegates to handleWebViewBackPress. It owns no
 * state of its own and works through two pieces of Compose state: it writes showExitDialogue and
 * reads bookingCompleted. Unlike BackPressAction, it also forwards manage booking and settings
 * navigation.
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
import com.solvotia.airindia.ui.features.settings.presentation.SettingsRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import managebooking.ManageBookingRoute
import app.mytrip.interactor.MyTripCheckInRoute
import mytrip.MyTripExternalRoute
import androidx.navigation.NavController as m_2

/**
 * The exitAlertEnabled flag is fixed at construction and picks the branch for every press this
 * instance handles.
 */
internal class ExitAwareBackPressAction(
  private val onBackPressed: (() -> Unit)?,
  private val exitAlertEnabled: Boolean,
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
  private val myTripExternalNavigation: (MyTripExternalRoute, Any?) -> Unit,
  private val aEyeExternalNavigation: (AEyeExternalRoute, Any?) -> Unit,
  private val settingsNavigation: (SettingsRoute, Any?) -> Unit,
  private val navController: m_2,
  private val appBarEnabled: Boolean,
  private val isFromComposeNavigation: Boolean,
  private val isFromMapScreen: Boolean,
  private val showExitDialogue: MutableState<Boolean>,
  private val bookingCompleted: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {

    // The hook runs on every press, before the branch, so it fires even when only the dialog is
    // shown. A null hook is skipped.
    onBackPressed?.invoke()

    // With the exit alert enabled, back only opens the confirmation dialog
    if (exitAlertEnabled) {
      // Setting the flag is the whole effect of this branch. No navigation callback runs, so
      // leaving the screen depends on whatever observes showExitDialogue.
      showExitDialogue.value = true
    } else {
      // The booking state is read here, at press time, so it reflects the current value.
      handleWebViewBackPress(
        baseUIState = baseUIState,
        setBaseUIState = setBaseUIState,
        loyaltyNavigation = loyaltyNavigation,
        homeNavigation = homeNavigation,
        menuNavigation = menuNavigation,
        manageBookingNavigation = manageBookingNavigation,
        notificationNavigation = notificationNavigation,
        flightScheduleExternalNavigation = flightScheduleExternalNavigation,
        bookFlightNavigation = bookFlightNavigation,
        checkInNavigation = checkInNavigation,
        myTripCheckInNavigation = myTripCheckInNavigation,
        myTripExternalNavigation = myTripExternalNavigation,
        aEyeExternalNavigation = aEyeExternalNavigation,
        settingsNavigation = settingsNavigation,
        navController = navController,
        bookingCompleted = bookingCompleted.value,
        appBarEnabled = appBarEnabled,
        isFromComposeNavigation = isFromComposeNavigation,
        isFromMapScreen = isFromMapScreen
      )
    }
  }
}
