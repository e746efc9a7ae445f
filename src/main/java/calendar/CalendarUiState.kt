package calendar

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class CalendarUiState(
    val selectedStartDate: LocalDate? = null,
    val selectedEndDate: LocalDate? = null,
    val animateDirection: AnimateDirection? = null
) {
    /**
     * A null end date keeps the current end selection. A null start date clears the start.
     * Non-null dates are checked with LocalDateTime.of at midnight before they are stored.
     */
    fun withSelection(
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): CalendarUiState = if (endDate == null) {
        if (startDate != null) LocalDateTime.of(startDate, LocalTime.of(0, 0))
        copy(selectedStartDate = startDate)
    } else {
        if (startDate != null) LocalDateTime.of(startDate, LocalTime.of(0, 0))
        LocalDateTime.of(endDate, LocalTime.of(0, 0))
        copy(selectedStartDate = startDate, selectedEndDate = endDate)
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    }
}
