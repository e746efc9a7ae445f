package app.mytrip.interactor

// The screens inside My Trips: the trip list, a trip's details and the check-in web pages.
enum class MyTripCheckInRoute {
    MY_TRIPS,
    UPCOMING_TRIP_DETAIL,
    PAST_TRIP_DETAIL,
    CHECK_IN_WEB_VIEW,
    WEB_VIEW_FROM_CARD
}
