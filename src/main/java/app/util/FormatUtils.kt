/*
 * Groups display string helpers: converting a UTC yyyyMMddHHmmss timestamp into local time and
 * date text, mapping a trip type code to a label, masking an email's local part, and hiding a
 * date's year. Failures end in null or an empty string rather than an exception.
 */
package app.util

import android.content.Context
import com.solvotia.airindia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object FormatUtils {

    fun formatUtcTimestamp(utcTimestamp: String): String? {
        // Empty input returns null before any parsing.
        if (utcTimestamp.isEmpty()) {
            return null
        }

        return try {
            val inputFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).apply {
                // The input is read as UTC while both outputs use the device zone, so the printed
                // time is shifted to local time.
                timeZone = TimeZone.getTimeZone("UTC")
            }

            val date: Date? = inputFormat.parse(utcTimestamp)

            val deviceTimeZone = TimeZone.getDefault()

            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                timeZone = deviceTimeZone
            }
            val dateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).apply {
                timeZone = deviceTimeZone
            }

            val state = timeFormat.timeZone

            val areaCode = state.id
            // The label uses the raw zone ID, such as (UTC Time), and is left empty for a blank
            // ID.
            val timeZoneString = if (areaCode.isNotBlank()) "($areaCode Time)" else ""

            date?.let {
                "${timeFormat.format(it)} $timeZoneString, ${dateFormat.format(it)}"
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getLabelForCode(context: Context, code: String): String {
        val id = when (code) {
            "O" -> R.string.label_one_way
            "M" -> R.string.label_multi_city
            "R" -> R.string.label_return
            else -> R.string.label_one_way
        }
        return context.getString(id)
    }

    fun maskEmail(mailId: String): String {
        // The split is on the last @, so any earlier @ stays in the masked local part.
        val localPart = mailId.substringBeforeLast('@')
        val domain = mailId.substringAfterLast('@')

        if (localPart.isBlank() || domain.isBlank()) return ""

        val firstChar = localPart.first()

        val remainingLength = localPart.length - 1
        // A local part of five characters keeps its first character and gets four x, and then the
        // whole result is lowercased.
        val x = "x".repeat(remainingLength)

        return "$firstChar$x@$domain".lowercase()
    }

    fun formatDayMonthMasked(date: String): String {
        return try {
            val input = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val output = SimpleDateFormat("dd/MM", Locale.getDefault())

            val parsed = input.parse(date)
            // Only day and month are kept. An input with day 05 and month 11 becomes 05/11/xxxx,
            // and a parse exception gives an empty string.
            val day = parsed?.let { output.format(it) }

            "$day/xxxx"
        } catch (_: Exception) {
            ""
        }
    }

}
