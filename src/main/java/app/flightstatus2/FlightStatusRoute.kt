package app.flightstatus2

// Screens inside the Flight Status destination
enum class FlightStatusRoute {
    FLIGHT_STATUS,
    FLIGHT_STATUS_DETAIL,
    FLIGHT_STATUS_LEGS_LISTING,
    FLIGHT_SCHEDULE_LISTING,
    HOME,
}
