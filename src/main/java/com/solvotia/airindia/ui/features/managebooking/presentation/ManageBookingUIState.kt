/*
 * Holds the state of the booking lookup screen: PNR or ticket number and last name with their
 * error flags, current route, loading flag, fetched trips and detail, pager page and chosen
 * booking.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation

import managebooking.ManageBookingRoute
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripCardData
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

/**
 * Every field has a default, so ManageBookingUIState() starts on MANAGE_BOOKING with empty inputs,
 * no errors, no data, not loading and pager page 0.
 */
data class ManageBookingUIState(
    var upcomingData: List<MyTripCardData>? = null,
    var route: ManageBookingRoute = ManageBookingRoute.MANAGE_BOOKING,
    var pnrOrTicketNumber: String = "",
    var isPnrError: Boolean = false,
    var lastName: String = "",
    var isLastNameError: Boolean = false,
    var externalData: Any? = null,
    var isLoading: Boolean = false,
    var myTripDetailData: MyTripDetailData? = null,
    var pagerState: Int = 0,
    var isGroupPNR: Boolean = false,
    var isTripAdded: Boolean = false,
    var selectedPnr: String? = null,
    var selectedLastName: String? = null,
)
