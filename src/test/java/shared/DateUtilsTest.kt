package shared

import com.solvotia.airindia.ui.core.helper.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.text.SimpleDateFormat
import java.util.Calendar

/** Date and time formatting that the trip, flight-status and booking jobs rest on. */
class DateUtilsTest {

    @Test
    fun reformatsTimestampsAndRejectsNullOrBadInput() {
        assertEquals("2024-03-15T09:30:00", DateUtils.convertTimestampToString("20240315093000", "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMddHHmmss"))
        assertNull(DateUtils.convertTimestampToString(null, "yyyy-MM-dd", "yyyyMMddHHmmss"))
        assertNull(DateUtils.convertTimestampToString("not a date", "yyyy-MM-dd", "yyyyMMddHHmmss"))
    }

    @Test
    fun subtractsMonthsKeepingTheTimeOfDay() {
        // 31 March minus one month ends on the last day of February (2024 is a leap year).
        assertEquals("20240229101500", DateUtils.calculateMonthsAgoDateFromSpecificDate(1, LocalDateTime.of(2024, 3, 31, 10, 15)))
        assertEquals("20230331101500", DateUtils.calculateMonthsAgoDateFromSpecificDate(12, LocalDateTime.of(2024, 3, 31, 10, 15)))
    }

    @Test
    fun localDatesBecomeUtcMidnightMillis() {
        assertEquals(1_710_460_800_000L, DateUtils.convertLocalDateToMillis(LocalDate.of(2024, 3, 15)))
    }

    @Test
    fun flightDurationsShowHoursAndMinutes() {
        assertEquals("1 HR : 30 MINS", DateUtils.formatFlightDuration(5400))
        assertEquals("2 HR", DateUtils.formatFlightDuration(7200))
        assertEquals("0 MINS", DateUtils.formatFlightDuration(0))
    }

    /** The widget's day label; a departure on this day of the year, a year on, is not today. */
    @Test
    fun widgetDayLabelCountsTheYear() {
        val stamp = SimpleDateFormat("yyyyMMddHHmmss")
        val now = Calendar.getInstance()
        val yearOn = (now.clone() as Calendar).apply { add(Calendar.YEAR, 1); set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR)) }
        val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals("TODAY", DateUtils.getTimeDifferenceForWidget(stamp.format(now.time)))
        assertEquals("TOMORROW", DateUtils.getTimeDifferenceForWidget(stamp.format(tomorrow.time)))
        assertEquals(SimpleDateFormat("dd-MM-yyyy").format(yearOn.time), DateUtils.getTimeDifferenceForWidget(stamp.format(yearOn.time)))
    }
}
