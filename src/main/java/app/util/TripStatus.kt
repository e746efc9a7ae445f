package app.util

/** The state of a saved trip (PNR) as the trip screens show it. */
enum class TripStatus {
    ACTIVE,
    CHECKEDIN,
    CANCELLED,
    GROUP_PNR,
    SUCCESS,
    ERROR,
    INVALID,
}
