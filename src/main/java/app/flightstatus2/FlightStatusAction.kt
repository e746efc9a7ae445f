package app.flightstatus2

// Actions that leave the Flight Status destination
enum class FlightStatusAction {
    BACK_ROUTE,
    AEYE,
    A_EYE_SCAN_WALKTHROUGH,
    A_EYE_LOGO,
}
