package scheduleoptions

/** What the flight timetable is sorted by; RECOMMENDED keeps the server's order. */
enum class SortByType {
    RECOMMENDED,
    MIN_FLIGHT_DURATION,
    DEPARTURE,
    ARRIVAL
}

/** The direction of a sort; NOTHING while RECOMMENDED is shown. */
enum class SortingType {
    NOTHING,
    ASCENDING,
    DESCENDING
}

/** The bands of the timetable's connection-time filter. */
enum class TransitTimeType {
    ALL,
    LESS_THAN_1_HR,
    ONE_TO_TWO_HOURS,
    TWO_TO_FIVE_HOURS,
    MORE_THAN_5_HOURS
}

/**
 * Sorts by the key that getMinPrice picks from each item; items without a key go last either way.
 */
fun <T, K : Comparable<K>> List<T>.sortedBy(getMinPrice: (T) -> K?, descending: Boolean): List<T> {
    val withKey = filter { getMinPrice(it) != null }
    val withoutKey = filter { getMinPrice(it) == null }
    val sorted = if (descending) withKey.sortedByDescending { getMinPrice(it) } else withKey.sortedBy { getMinPrice(it) }
    return sorted + withoutKey
}
