package app.syrirex.interactor

/**
 * Where the A-Eye scan hands the user on to: passed with its data to the
 * `(AEyeExternalRoute, Any?) -> Unit` navigation callbacks of the hosting screens.
 */
enum class AEyeExternalRoute {
    AYE_RESULT,
    SCANNING_VIEW,
    FLIGHT_STATUS,
    BAGGAGE_TRACKER,
    BAGGAGE_TRACKING,
    WEB_CHECK_IN,
    CHECK_IN_GATE,
    CP_MANAGE_BAG,
    MY_TRIP,
    MY_TRIPS,
    REGISTRATION
}
