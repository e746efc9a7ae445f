package tripcard

/** The action the home trip card offers for the current leg. */
enum class TripCardState {
    NONE,
    CHECK_IN,
    BOARDING_PASS
}
