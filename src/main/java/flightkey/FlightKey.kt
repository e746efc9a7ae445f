package flightkey

/**
 * The key under which a flight's tracked locations are stored: flight number, departure date,
 * origin and destination, joined by '-'. A missing part stays empty.
 */
fun buildFlightKey(flightNumber: String?, departureDate: String?, origin: String?, destination: String?): String =
    listOf(flightNumber, departureDate, origin, destination).joinToString("-") { it.orEmpty() }
