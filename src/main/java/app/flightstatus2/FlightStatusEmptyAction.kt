package app.flightstatus2

/** Callback that does nothing, handed to the loader shown while deep-link data loads. */
object FlightStatusEmptyAction : () -> Unit {
    /**
     * Passed as onDismiss, so dismissing the loader does nothing.
     */
    override fun invoke() {
    }
}
