package mytrip

// Where a page opened from My Trips hands the user back to.
enum class MyTripExternalRoute {
    BACK_ROUTE
}
