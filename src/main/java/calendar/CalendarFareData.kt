/*
 * Carries an optional list of nullable string triples and an optional currency code.
 */
package calendar

data class CalendarFareData(
    val fareAndUnitForDate: List<Triple<String, String?, String?>>? = null,
    val currency: String? = null
)
