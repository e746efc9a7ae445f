package app.calendar.ui

import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

/** Calendar weeks start on Sunday, like the week rows the calendar draws. */
val CALENDAR_STARTS_ON: WeekFields = WeekFields.of(DayOfWeek.SUNDAY, 1)
