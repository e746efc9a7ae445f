package baggagescan

import app.mytrip.interactor.isAlphanumeric
import org.junit.Assert.assertEquals
import org.junit.Test

/** The PNR rule the "search by PNR" tab applies to each edit. */
class PnrFieldRulesTest {
    @Test
    fun pnrAcceptsLettersAndDigitsOnly() {
        assertEquals(listOf(true, false, false), listOf("AB12CD", "AB-12C", "AB 12C").map(::isAlphanumeric))
    }
}
