package calendar

/** Which way the calendar animates after a selection: towards earlier or later dates. */
enum class AnimateDirection {
    FORWARDS,
    BACKWARDS,
}
