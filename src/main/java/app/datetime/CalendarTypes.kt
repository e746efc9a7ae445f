package app.datetime

/** The kind of calendar: FARE shows a fare under each date. */
enum class TripType2 {
    FARE,
}

/** What the user did in the calendar. */
enum class CalendarAction {
    FARE_SELECTED_DATE,
    RESET,
    TRIP_DURATION,
}

/** The trip types of the booking form, under the name the calendar code imports. */
typealias TripType = com.solvotia.airindia.ui.core.helper.enums.TripType
