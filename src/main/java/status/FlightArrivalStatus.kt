package status

/**
 * Operational state of a flight (the back end's flightState). Screens colour by position:
 * CANCELLED first, DELAY and DIVERTED fourth and fifth.
 */
enum class FlightArrivalStatus {
    CANCELLED,
    SCHEDULED,
    UPCOMING,
    DELAY,
    DIVERTED,
    DEPARTED,
    TAXIING,
    ACTIVE,
    LANDED,
    ARRIVED,
}
