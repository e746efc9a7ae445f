package datetime

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads the date part of a "yyyyMMddHHmmss" or "yyyyMMdd" text (the two forms the calendar
 * screens pass); null when the text is missing or is neither.
 */
fun parseLocalDate(text: String?): LocalDate? {
    if (text == null) return null
    for (pattern in listOf("yyyyMMddHHmmss", "yyyyMMdd")) {
        if (text.length != pattern.length) continue
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

/** Start of the given day in the device's time zone as epoch millis; 0 for no date. */
fun toEpochMillis(date: LocalDate?): Long =
    date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
