package app.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * Format a range like "1-4" -> "1 hrs - 4 hrs"
     */
    fun formatHoursRange(raw: String): String {
        // Input without a dash comes back unchanged.
        return if (raw.contains("-")) {
            // Only the first two parts are used, so "1-4-6" gives "1 hrs - 4 hrs".
            val parts = raw.split("-")
            if (parts.size >= 2) {
                "${parts[0]} hrs - ${parts[1]} hrs"
            } else raw
        } else raw
    }

    /**
     * Formats a date as yyyyMMddHHmmss with the time set to 00:00:00
     */
    fun formatDayStart(dateMillis: Long?): String? {
        return try {
            // A null input throws here and is caught, returning null.
            val date = Date(dateMillis!!)
            // Milliseconds stay as they were, but the pattern never prints them.
            val calendar = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            sdf.format(calendar.time)
        } catch (_: Exception) {
            null
        }
    }
}

/** [TimeUtils.formatHoursRange] as an extension, the form the opening-times text calls. */
fun String.formatHoursRange(): String = TimeUtils.formatHoursRange(this)
