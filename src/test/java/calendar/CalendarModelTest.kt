package calendar

import app.datetime.CalendarSelectionMode.MULTI_SELECTION
import app.datetime.CalendarSelectionMode.SINGLE_SELECTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class CalendarModelTest {
    private val march10 = LocalDate.of(2024, 3, 10)
    private val march14 = LocalDate.of(2024, 3, 14)
    private val march20 = LocalDate.of(2024, 3, 20)

    @Test
    fun monthsRunFromTheReferenceMonthForAYearWithSundayWeeks() {
        val model = CalendarModel(referenceDate = march10)
        assertEquals(13, model.months.size)
        // 1 March 2024 is a Friday and 31 March a Sunday: six week rows
        assertEquals(6, model.months[0].weeks.size)
        assertEquals(LocalDate.of(2025, 3, 10), model.lastDate)
    }

    @Test
    fun rangeSelectionOrdersDatesAndRestartsWhenBothAreSet() {
        val model = CalendarModel(referenceDate = march10)
        model.state.value = model.selectDate(march14, MULTI_SELECTION)
        assertEquals(march14, model.state.value.selectedStartDate)
        assertNull(model.state.value.selectedEndDate)

        // an earlier date becomes the start and the first pick the end
        model.state.value = model.selectDate(march10, MULTI_SELECTION)
        assertEquals(march10, model.state.value.selectedStartDate)
        assertEquals(march14, model.state.value.selectedEndDate)
        assertEquals(AnimateDirection.BACKWARDS, model.state.value.animateDirection)

        // with both set, a new date starts a new range
        val next = model.selectDate(march20, MULTI_SELECTION)
        assertEquals(march20, next.selectedStartDate)
        assertNull(next.selectedEndDate)
        assertEquals(AnimateDirection.FORWARDS, next.animateDirection)
    }

    @Test
    fun singleSelectionTogglesTheSameDateAndReplacesAnother() {
        val model = CalendarModel(selectedStartDate = march14, referenceDate = march10)
        assertNull(model.selectDate(march14, SINGLE_SELECTION).selectedStartDate)
        assertEquals(march20, model.selectDate(march20, SINGLE_SELECTION).selectedStartDate)
    }
}
