package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats a [Date] as ISO-8601 with millisecond precision in UTC.
 *
 * Example output: `2024-01-15T10:30:45.123Z`
 */
fun formatIso8601Utc(date: Date): String {
    val timeZone = TimeZone.getTimeZone("GMT")
    // A new formatter is built per call because SimpleDateFormat is not thread-safe; the US locale
    // keeps digits ASCII.
    val formatter = SimpleDateFormat(ISO_8601_UTC_PATTERN, Locale(Locale.US.language, Locale.US.country, "POSIX"))
    // The pattern writes a literal Z, so the output is only UTC because this GMT zone is applied.
    if (timeZone != null) {
        formatter.timeZone = timeZone
    }
    return formatter.format(date) ?: ""
}

/**
 * Formats an epoch timestamp (milliseconds) as an RFC 2822 date-time string.
 *
 * Example output: `Tue, 14 Nov 2023 15:30:45 GMT`
 */
fun formatRfc2822(epoch: Long, timeZone: TimeZone, locale: Locale): String {
    val rfc2822formatter = SimpleDateFormat(RFC_2822_PATTERN, locale)
    rfc2822formatter.timeZone = timeZone
    return rfc2822formatter.format(epoch)
}

/**
 * Returns the current time as epoch seconds (Unix timestamp).
 */
fun currentEpochSeconds(): Long {
    // Integer division truncates, e.g. 1700000000999 ms gives 1700000000.
    return System.currentTimeMillis() / 1000
}

/**
 * Parses an RFC 2822 date-time string into a [Date].
 *
 * Example input: `Tue, 14 Nov 2023 15:30:45 GMT`
 */
fun parseRfc2822(formatted: String?, timeZone: TimeZone, locale: Locale): Date? {
    if (formatted == null) {
        return null
    }
    val dateFormat = SimpleDateFormat(RFC_2822_PATTERN, locale)
    dateFormat.timeZone = timeZone
    // Unparseable text throws ParseException, which is returned as null.
    return try {
        dateFormat.parse(formatted) ?: Date()
    } catch (_: Exception) {
        null
    }
}

// ISO_8601_UTC_PATTERN: ISO-8601 UTC date with millisecond precision (e.g., `2024-01-15T10:30:45.123Z`).
// RFC_2822_PATTERN: RFC 2822 date-time format (e.g., `Tue, 14 Nov 2023 15:30:45 GMT`).
private const val ISO_8601_UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val RFC_2822_PATTERN = "EEE, dd MMM yyyy HH:mm:ss z"
