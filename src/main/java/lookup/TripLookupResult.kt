package lookup

// The outcome of looking a booking up for manage booking.
enum class TripLookupResult {
    SUCCESS,
    INVALID,
    CANCELLED,
    GROUP_PNR,
    IS_PAST_TRIP,
    ERROR
}
