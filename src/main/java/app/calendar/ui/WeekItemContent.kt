/*
 * Item content for one week row: the lazy list calls it with a row index, and it picks that week
 * from days and draws it with CalendarWeek. WeekLazyColumnContent fixes all other arguments once
 * per month when it builds this object, so every row of a month shares the same selection, fare
 * data, callbacks and modifier.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import calendar.CalendarFareData
import calendar.CalendarModel
import calendar.CalendarUiState
import calendar.Week
import org.threeten.bp.LocalDate as CalendarDate

class WeekItemContent(
    private val days: List<Week>,
    private val weekState: TripType2,
    private val weekData: CalendarModel,
    private val colorScheme: CalendarSelectionMode,
    private val callbacks: CalendarUiState,
    private val onDayClick: (CalendarDate) -> Unit,
    private val modifier: Modifier,
    private val position: Int,
    private val selectedDay: CalendarDate,
    private val today: CalendarDate,
    private val config: CalendarFareData,
    private val highlight: Boolean,
    private val spacing: Float
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index must lie inside days. WeekLazyColumnContent sets the item count to days.size,
        // so the list only asks for indices from 0 up to size minus one.
        val day = days[index]
        val weekSpacing = spacing
        CalendarWeek(
            weekData = weekData,
            selectedDay = selectedDay,
            today = today,
            week = day,
            weekState = weekState,
            colorScheme = colorScheme,
            callbacks = callbacks,
            onDayClick = onDayClick,
            modifier = modifier,
            position = position,
            config = config,
            highlight = highlight,
            spacing = weekSpacing,
        )
    }
}
