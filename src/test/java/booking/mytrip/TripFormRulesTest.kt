package booking.mytrip

import app.mytrip.interactor.isValidLastName
import com.solvotia.airindia.ui.features.checkin.presentation.doesShowPnrError
import com.solvotia.airindia.ui.features.checkin.presentation.isCheckInButtonEnabled
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PNR / ticket-number and last-name rules of the Add Trip and Check-In forms. */
class TripFormRulesTest {
    @Test
    fun pnrIsSixLettersOrDigitsAndTicketIsThirteenToFifteenDigits() {
        val cases = mapOf("" to false, "ABC123" to false, "1234567890123" to false, "123456789012345" to false,
            "ABC12" to true, "12345678" to true, "1234567890123456" to true, "AB-123" to true)
        cases.forEach { (value, error) -> assertEquals(value, error, doesShowPnrError(value)) }
        assertEquals(true, isCheckInButtonEnabled("ABC123", "LI"))
        assertEquals(false, isCheckInButtonEnabled("ABC123", "L"))
        assertEquals(false, isCheckInButtonEnabled("", "SHARMA"))
    }

    @Test
    fun lastNameIsLetterRunsJoinedBySingleSeparators() {
        listOf("O'NEIL", "VAN DAM", "SMITH-JONES ", "").forEach { assertEquals(it, true, isValidLastName(it)) }
        listOf("VAN  DAM", "-A", "A1", "A".repeat(26)).forEach { assertEquals(it, false, isValidLastName(it)) }
    }
}
