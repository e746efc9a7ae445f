/*
 * Builds a week row's key from the year-month id, a slash, the short name of the month's first
 * weekday, a slash and then the row position counted from one, so index 0 ends in "/1".
 */
package app.calendar.ui

import calendar.Month
import calendar.Week
import dates.DateUtils

class ItemKeyFactory(
    private val month: Month
) : Function2<Int, Week, String> {

    override fun invoke(id: Int, d: Week): String {
        return buildString {
            val ym = month.yearMonth
            append(ym.id)
            append('/')
            val day = DateUtils.dayOfWeekOf(ym.firstDay)
            val shortName = day.shortName()
            append(
                buildString {
                    append(shortName)
                }
            )
            append('/')
            append(id + 1)
        }
    }
}
