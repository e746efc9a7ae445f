package status

/** Punctuality of a flight (the back end's flightStatus). Screens show the first, third and fourth in green. */
enum class DelayStatus(val label: String) {
    ON_TIME("ON TIME"),
    DELAYED("DELAYED"),
    EARLY("EARLY"),
    DEPARTED("DEPARTED"),
}

/** The DelayStatus of a flightStatus text such as "ON TIME" or "Delayed"; null when unknown. */
fun flightStatusTypeOf(value: String): DelayStatus? =
    when (value.trim().uppercase().replace('_', ' ')) {
        "ON TIME", "ONTIME" -> DelayStatus.ON_TIME
        "DELAYED", "DELAY" -> DelayStatus.DELAYED
        "EARLY" -> DelayStatus.EARLY
        "DEPARTED" -> DelayStatus.DEPARTED
        else -> null
    }
