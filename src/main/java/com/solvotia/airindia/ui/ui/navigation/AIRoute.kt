/*
 * Holds the route names that the navigation code uses as destinations, as selection keys in the
 * bottom bar and as analytics labels.
 */
package com.solvotia.airindia.ui.ui.navigation

object AIRoute {
  const val HOME = "Home"
  const val AI_CHAT  = "AI Chat"
  const val SPLASH   = "Splash"
  const val ON_BOARDING = "On Boarding"
  const val MY_TRIPS  = "My Trips"
  const val FLIGHT_STATUS = "Flight Status"
  /**
   * In the bottom bar, LOYALTY is the only route that gets the user badge.
   */
  const val LOYALTY = "Loyalty"
  const val LOUNGE_FINDER = "Lounge Finder"
  const val BOARDING_PASSES = "Boarding Passes"
  const val DINING_EXPERIENCE = "Dining Experience"
  const val BAGGAGE_TRACKER = "Baggage Tracker"
  const val NOTIFICATION = "Notification"
  const val OFFER_NOTIFICATION_DETAIL = "OfferNotificationDetail"
  const val BOOK_FLIGHT = "Book Flight"
  const val CHECK_IN = "Check-In"
  const val FLIGHT_SCHEDULE = "Flight Schedule"
  const val ADD_TRIP = "Add Trip"
  const val DATA_MIGRATION = "Data Migration"
  /**
   * WEB_VIEW is the base route to which navigateToWebView appends url and an optional pageHeader
   * argument.
   */
  const val WEB_VIEW = "Web View"
  const val LOYALTY_LOGIN = "Loyalty Login"
  const val LOYALTY_LOGIN_EMAIL = "Loyalty Login Email"
  const val LOYALTY_SIGN_UP = "Loyalty Sign Up"
  const val LOYALTY_PARTNERS = "Loyalty Partners"
}
