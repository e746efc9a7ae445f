package app.flightschedule

/** Direction shown by the timetable tab: outbound (index 0) or return (index 1). */
enum class TabPosition {
    SOURCE_DESTINATION,
    DESTINATION_SOURCE,
}
