/*
 * Holds everything the book-flight screen shows or needs: the current route, home data, concession
 * and class lists, the booking being built, recent searches, web view input, loading and error
 * flags, calendar fares, voucher and notification inputs. Most fields are var, so they can change
 * in place without a new instance.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import calendar.CalendarFareData
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.models.BookFlightExternalData
import com.solvotia.airindia.ui.features.home.core.models.HomeData
import com.solvotia.airindia.ui.features.loyalty.features.vouchers.core.models.VoucherBookFlightData
import org.threeten.bp.LocalDate

/**
 * Nullable lists start as empty lists, not null, and saveSelectedCalendarDateForRoundTrip starts
 * as a pair of two nulls. webViewData pairs a WebViewPageHeader with a string and a string map.
 */
data class BookFlightUIState(
    var homeData : HomeData? = null,
    val route: BookFlightRoute = BookFlightRoute.BOOK_FLIGHT,
    var data: Any? =  null,
    var concessionList: List<ConcessionDetails>? = emptyList(),
    val classTypeList: List<ClassType>? = listOf(),
    var flightBookingDetails: FlightBookingDetails = FlightBookingDetails(),
    var recentFlightBookingSearches: List<FlightBookingDetails>? = null,
    val webViewData: Triple<WebViewPageHeader, String, Map<String, String>>? = null,
    var isLoading: Boolean = false,
    var isUserLoggedIn: Boolean = false,
    var error: String? = null,
    var showConcession: Boolean = true,
    val saveSelectedCalendarDateForRoundTrip: Pair<LocalDate?, LocalDate?>? = Pair(null,null),
    var initialTripType: Boolean = false,
    var calendarFareData: CalendarFareData? = null,
    var showMinorToAdultInfoMessageFlag : Boolean = false,
    var adultToMinorToken : String? = null,
    val voucherBookFlightData : VoucherBookFlightData? = null,
    var showClassTypeBottomSheet : Boolean = false,
    var showClassTypeNotApplicableAlert : Boolean = false,
    var notificationBookData : BookFlightExternalData? = null,
    var isFromNotification : Boolean = false
) {
    // Identity-based equality, so every new state instance counts as a change
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Matches the identity equals, so hash-based collections stay consistent with it. Two copy()
     * results with identical fields still hash and compare as different.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Each entry carries a lowercase key string in value, apart from its constant name.
     */
    enum class WebViewPageHeader(val value: String) {
        ContactUs("contact_us"),
        BookFlight("book_flight"),
        MinorUpdate("minor_to_adult")
    }

}
