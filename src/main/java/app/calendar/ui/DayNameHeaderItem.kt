/*
 * Supplies a lazy-list item that passes MonthYearHeader the capitalized day-of-week name of the
 * month's first day and the year-month id as text.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.Month
import dates.DateUtils
import java.util.Locale

class DayNameHeaderItem(
    private val month: Month
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int) {
        val modifier = Modifier.padding(32.dp, 32.dp, 32.dp)
        val dayName = month.yearMonth.firstDay
        // Root-locale case mapping gives the same result whatever the device locale, so a name
        // such as "MONDAY" becomes "Monday".
        val locale = DateUtils.dayOfWeekOf(dayName).name
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        MonthYearHeader(modifier, locale, month.yearMonth.id.toString())
    }
}
