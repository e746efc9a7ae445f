package app.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object DateTimeUtils {

    /**
     * Returns current date + time in yyyyMMddHHmmss
     */
    fun currentDateTimeString(): String? {
        // Any formatting exception is printed and turned into null instead of propagating.
        return try {
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            dateFormat.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Converts a date to epoch millis at the start of that day in the system time zone
     */
    fun normalizeToMillis(calendarDate: LocalDate?): Long? {
        return try {
            // A null date returns null without any conversion.
            if (calendarDate == null) return null

            // Start of the day at 00:00:00.000
            val startOfDay = LocalDateTime.of(calendarDate, LocalTime.MIDNIGHT)

            val zdt = ZonedDateTime.ofLocal(
                startOfDay,
                ZoneId.systemDefault(),
                null
            )
            val millis = Date(zdt.toInstant().toEpochMilli()).time

            // Round trip through yyyyMMddHHmmss drops sub-second precision
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
            // One formatter does both format and parse, so locale and time zone match in both
            // directions.
            val dateStr = sdf.format(Date(millis))
            sdf.parse(dateStr)?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Parses a yyyyMMddHHmmss string into a date
     */
    fun parseDateTime(dateTime: String): LocalDate? {
        return try {
            // The input must be the 14-digit form that currentDateTimeString produces. Any other
            // form fails, and the catch returns null.
            val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
            LocalDate.parse(dateTime, formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
