/*
 * Turns a ';'-separated list of "day hours" entries into display text. Entries fill a day-to-hours
 * map; differing hours are grouped by DateUtils into day lists with formatted ranges, while
 * identical hours give a daily line or a 24-hours-open string.
 */
package timeformat

import android.content.Context
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateUtils
import app.datetime.formatHoursRange

object OpeningTimesFormatter {
    

fun formatOpeningTimes(context: Context, openingTimes: String): String {

    if (openingTimes.contains(";") || openingTimes.isNotEmpty()) {
        // Entries look like "<day> <hours>" and are separated by ';'
        val lines = openingTimes.split(";")

        val dayTimeMap = mutableMapOf<String, String>()

        for (line in lines) {
            val trimmedLine = line.trim()
            val parts = trimmedLine.split(" ")
            // Entries not splitting into exactly two parts are skipped; a repeated day keeps its
            // last hours.
            if (parts.size == 2) {
                dayTimeMap[parts[0]] = parts[1]
            }
        }

        val firstDay = dayTimeMap.values.firstOrNull()
        var isVaried = false

        for (day in dayTimeMap.values) {
            if (day != firstDay) {
                isVaried = true
                break
            }
        }

        if (isVaried) {

            val formatted = StringBuilder()
            val groupedSchedule = DateUtils.groupByValues(dayTimeMap)

            groupedSchedule.forEach { (schedule, days) ->
                val daysStr = days.joinToString(",")
                formatted.append("$daysStr\n${schedule.formatHoursRange()}\n\n")
            }
            return formatted.toString().trim()

        } else {

            // Same hours every day: only a full-day range counts as open around the clock
            for (day in dayTimeMap.values) {
                // All values equal firstDay here, so one value other than the full-day range means
                // every day shares it, e.g. "09:00-17:00" gives the daily text.
                if (day != "00:00-23:59") {
                    return "${context.getString(R.string.text_daily)} ${firstDay?.formatHoursRange()}"
                }
            }

            // An empty map means no entry parsed, so the input is returned unchanged.
            return if (dayTimeMap.isEmpty()) openingTimes else context.getString(R.string.twenty_four_hours_open)
        }

    } else {

        return openingTimes
    }

}
}
