package app.mytrip.interactor

// Where a trip screen hands the user on to: the back action, web pages and other features.
enum class BackNavRoute {
    BACK_ROUTE,
    WEB_CHECK_IN,
    FLIGHT_STATUS,
    FLIGHT_TRACKER,
    DINING_MENU,
    BAGGAGE_ALLOWANCE,
    BAGGAGE_TRACKER,
    BOOK_FLIGHT,
    FETCH_TICKET,
    FLIGHT_HISTORY,
    CONFIRM_BOOKING_WEB_VIEW,
    MANAGE_WEB_VIEW,
    AEYESCANNER,
    AEYE_SCAN_WALKTHROUGH
}
