package app.datetime

/** A calendar picks one date, or a start and an end date. */
enum class CalendarSelectionMode {
    SINGLE_SELECTION,
    MULTI_SELECTION,
}
