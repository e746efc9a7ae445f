package app.ui.flight

// A trip's action as BaggageTrackerLauncher takes it: on CHECK_IN a bound with baggage tracking
// opens its baggage tracker.
enum class BaggageTrackerAction {
    CHECK_IN
}
