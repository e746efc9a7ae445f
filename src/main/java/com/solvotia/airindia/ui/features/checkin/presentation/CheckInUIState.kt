/*
 * Bundles the check-in screen's state; the defaults describe the CHECK_IN route with no PNR or
 * name entered, no data, not loading and no group-PNR alert.
 */
package com.solvotia.airindia.ui.features.checkin.presentation

/**
 * The var fields can be reassigned on an existing instance, while route, externalRoute and
 * upcomingTripData change only by building a new copy.
 */
data class CheckInUIState(
    val route: CheckInRoute = CheckInRoute.CHECK_IN,
    val externalRoute: CheckInExternalRoute? = null,
    var pnrOrTicketNumber: String? = null,
    var lastName: String? = null,
    var data: Any? = null,
    var externalData: Any? = null,
    val upcomingTripData: List<UpcomingTripDataCheckIn>? = null,
    var isLoading: Boolean = false,
    var showGroupPnrRestrictionAlert: Boolean = false
)
