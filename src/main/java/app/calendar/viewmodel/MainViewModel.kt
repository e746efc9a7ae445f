package app.calendar.viewmodel

import androidx.lifecycle.ViewModel
import app.datetime.CalendarSelectionMode
import calendar.CalendarModel
import org.threeten.bp.LocalDate

/** The date picker's state holder (DateSelectionContent builds it under this name). */
typealias CalendarStateHolder = MainViewModel

/**
 * Exposes the calendar model it was given; it creates no state.
 */
public class MainViewModel(public val calendarState: CalendarModel) : ViewModel() {

    /** Writes the model's answer for a click on selectedDay (null resets) into its state. */
    fun selectDate(selectedDay: LocalDate?, selectionType: CalendarSelectionMode) {
        calendarState.state.value = calendarState.selectDate(selectedDay, selectionType)
    }
}
