/*
 * Restartable composable body that calls CalendarView with every value captured at construction.
 * The Composer given to invoke is passed on, but the changedArg it receives is ignored. The stored
 * changed and changed1 flags go through updateChangedFlags instead, so repeated calls pass the
 * same arguments each time.
 */
package app.calendar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.datetime.CalendarSelectionMode
import app.datetime.TripType2
import calendar.CalendarFareData
import calendar.CalendarModel
import org.threeten.bp.LocalDate as CalendarDate
import layout.BoxScope3

class WeekCalendarContentWrapper(
    private val changed: Int,
    private val changed1: Int,
    private val flags: Int,
    private val textStyle: BoxScope3,
    private val modifier: Modifier,
    private val colorScheme: CalendarSelectionMode,
    private val weekState: TripType2,
    private val config: CalendarFareData,
    private val weekData: CalendarModel,
    private val title: String,
    private val subtitle: String,
    private val onDayClick: (CalendarDate) -> Unit,
    private val selectedDay: CalendarDate,
    private val today: CalendarDate
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changedArg: Int
    ) {
        // Only the first flag word gets its lowest bit set before conversion, while changed1 is
        // converted as stored; a stored changed of 4 is passed on as updateChangedFlags(5).
        val updatedChanged = updateChangedFlags(changed or 1)
        val date = today
        val date1 = selectedDay
        CalendarView(
            changed = updatedChanged,
            changed1 = updateChangedFlags(changed1),
            title = title,
            subtitle = subtitle,
            onDayClick = onDayClick,
            selectedDay = date1,
            today = date,
            colorScheme = colorScheme,
            config = config,
            flags = flags,
            textStyle = textStyle,
            modifier = modifier,
            weeks = weekData,
            weekState = weekState,
            composer = composer,
        )
    }
}
