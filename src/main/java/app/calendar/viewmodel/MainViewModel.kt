package app.calendar.viewmodel

import androidx.lifecycle.ViewModel
import calendar.CalendarModel

/**
 * Exposes the calendar model it was given; it creates no state.
 */
public class MainViewModel(public val calendarState: CalendarModel) : ViewModel()
