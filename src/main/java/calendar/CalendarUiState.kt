package calendar

import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import org.threeten.bp.LocalDate as CalendarDate
import org.threeten.bp.LocalDateTime as DateValidator
import org.threeten.bp.LocalTime as Time

data class CalendarUiState(
    val selectedStartDate: CalendarDate? = null,
    val selectedEndDate: CalendarDate? = null,
    val animateDirection: AnimateDirection? = null
) {
    /**
     * A null end date keeps the current end selection. A null start date clears the start.
     * Non-null dates are checked by DateValidator at midnight before they are stored.
     */
    fun withSelection(
        startDate: CalendarDate?,
        endDate: CalendarDate?,
    ): CalendarUiState = if (endDate == null) {
        if (startDate != null) DateValidator.of(startDate, Time.of(0, 0))
        copy(selectedStartDate = startDate)
    } else {
        if (startDate != null) DateValidator.of(startDate, Time.of(0, 0))
        DateValidator.of(endDate, Time.of(0, 0))
        copy(selectedStartDate = startDate, selectedEndDate = endDate)
    }

    companion object {
        private val dateFormatter = DateFormatter.ofPattern("dd MMM yyyy")
    }
}
