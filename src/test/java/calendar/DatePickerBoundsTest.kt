package calendar

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import app.calendar.ui.DateSelectionContent
import app.datetime.CalendarSelectionMode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The date picker as CalendarScreen opens it without a calendar start (multi-city, flight schedule): days before its first date can't be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DatePickerBoundsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun withoutACalendarStartTheDaysBeforeTheFirstDateAreDisabled() {
        // the clock is stepped by hand: under load the picker's frames kept the test from ever going idle
        compose.mainClock.autoAdvance = false
        compose.setContent {
            DateSelectionContent(
                calendarSelectionTypes = CalendarSelectionMode.SINGLE_SELECTION,
                minDate = LocalDate.of(2024, 3, 12),
                maxDate = LocalDate.of(2024, 6, 30),
                buttonText = "Confirm",
                selectedDate = null,
                enabledEndDate = LocalDate.of(2024, 6, 30),
                onDatesSelected = { _, _ -> },
            )
        }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithContentDescription("2024-03-11").assertIsNotEnabled()
        compose.onNodeWithContentDescription("2024-03-12").assertIsEnabled()
    }
}
