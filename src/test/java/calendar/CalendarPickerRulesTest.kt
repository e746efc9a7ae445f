package calendar

import app.calendar.ui.isDayEnabled
import app.calendar.viewmodel.CalendarStateHolder
import app.datetime.CalendarSelectionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

/** The date picker's rules: the enabled range, and the holder that applies clicks and resets. */
class CalendarPickerRulesTest {
    private val march12 = LocalDate.of(2024, 3, 12)
    private val march25 = LocalDate.of(2024, 3, 25)

    @Test
    fun daysOutsideTheEnabledRangeAreDisabled() {
        assertFalse(isDayEnabled(LocalDate.of(2024, 3, 11), march12, march25))
        assertFalse(isDayEnabled(LocalDate.of(2024, 3, 26), march12, march25))
        assertTrue(isDayEnabled(march12, march12, march25))
        assertTrue(isDayEnabled(march25, march12, march25))
        assertTrue(isDayEnabled(LocalDate.of(2030, 1, 1), march12, null))
    }

    @Test
    fun holderWritesEachClickAndResetsOnNull() {
        val holder = CalendarStateHolder(CalendarModel(referenceDate = LocalDate.of(2024, 3, 1)))
        holder.selectDate(LocalDate.of(2024, 3, 20), CalendarSelectionMode.MULTI_SELECTION)
        holder.selectDate(LocalDate.of(2024, 3, 14), CalendarSelectionMode.MULTI_SELECTION)
        val state = holder.calendarState.state.value
        assertEquals(LocalDate.of(2024, 3, 14), state.selectedStartDate)
        assertEquals(LocalDate.of(2024, 3, 20), state.selectedEndDate)
        holder.selectDate(null, CalendarSelectionMode.MULTI_SELECTION)
        assertNull(holder.calendarState.state.value.selectedStartDate)
        assertNull(holder.calendarState.state.value.selectedEndDate)
    }
}
