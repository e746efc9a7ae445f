package calendar

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.calendar.ui.DateSelectionContent
import app.datetime.CalendarSelectionMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** Picking dates through the date picker: dates outside the enabled range can't be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DateSelectionContentTest {
    @get:Rule
    val compose = createComposeRule()

    private val picked = mutableListOf<Pair<LocalDate?, LocalDate?>>()

    private fun show(mode: CalendarSelectionMode) = compose.setContent {
        DateSelectionContent(
            calendarSelectionTypes = mode,
            minDate = LocalDate.of(2024, 3, 1),
            maxDate = LocalDate.of(2024, 6, 30),
            buttonText = "Confirm",
            selectedDate = LocalDate.of(2024, 3, 12),
            enabledEndDate = LocalDate.of(2024, 3, 25),
            onDatesSelected = { start, end -> picked += start to end },
        )
    }

    @Test
    fun singleDateOutsideTheEnabledRangeIsIgnored() {
        show(CalendarSelectionMode.SINGLE_SELECTION)
        compose.onNodeWithContentDescription("2024-03-11").assertIsNotEnabled()
        compose.onNodeWithContentDescription("2024-03-26").assertIsNotEnabled()
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
        compose.onNodeWithContentDescription("2024-03-12").performClick()
        compose.onNodeWithText("Confirm").assertIsEnabled().performClick()
        assertEquals(listOf(LocalDate.of(2024, 3, 12) to null), picked)
    }

    @Test
    fun rangeIsConfirmedOnlyWithBothEnds() {
        show(CalendarSelectionMode.MULTI_SELECTION)
        compose.onNodeWithContentDescription("2024-03-20").performClick()
        compose.onNodeWithText("Confirm").assertIsNotEnabled()
        compose.onNodeWithContentDescription("2024-03-14").performClick()
        compose.onNodeWithText("Confirm").performClick()
        assertEquals(listOf(LocalDate.of(2024, 3, 14) to LocalDate.of(2024, 3, 20)), picked)
    }
}
