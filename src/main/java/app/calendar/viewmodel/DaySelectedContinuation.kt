/*
 * Holds one day click and its selection mode; invoking it asks the holder's calendar model for the
 * selection result and stores that result in the model's state.
 */
package app.calendar.viewmodel

import org.threeten.bp.LocalDate
import app.datetime.CalendarSelectionMode

internal class DaySelectedContinuation(
    public val holder: MainViewModel,
    public val selectedDay: LocalDate,
    public val selectionType: CalendarSelectionMode
) {
    public operator fun invoke(): Unit {
        val calendarModel = this.holder.calendarState
        calendarModel.state.value = calendarModel.selectDate(
            date = this.selectedDay,
            gridCalendarSelectionMode = this.selectionType
        )
    }
}
