package p5

import app.mytrip.interactor.isAlphanumeric
import app.mytrip.interactor.isValidLastName
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PNR and last-name rules the "search by PNR" tab applies to each edit. */
class PnrFieldRulesTest {
    @Test
    fun pnrAcceptsLettersAndDigitsOnly() {
        assertEquals(listOf(true, false, false), listOf("AB12CD", "AB-12C", "AB 12C").map(::isAlphanumeric))
    }

    @Test
    fun lastNameAllowsSingleSeparatorsUpTo25Letters() {
        val names = listOf("O'NEIL", "VAN DAM", "SMITH-JONES", "VAN  DAM", "SMITH1", "A".repeat(25), "A".repeat(26))
        assertEquals(listOf(true, true, true, false, false, true, false), names.map(::isValidLastName))
    }
}
