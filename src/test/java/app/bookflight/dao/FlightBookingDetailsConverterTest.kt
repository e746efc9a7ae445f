package app.bookflight.dao

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// How a stored recent search's dates are read back.
class FlightBookingDetailsConverterTest {
    private val converter = FlightBookingDetailsConverter()

    @Test
    fun storedDatesComeBackAsMillisecondPairs() {
        val dates = converter.fromJsonToSelectedDates("""[{"first":1765843200000,"second":1766448000000},{"first":1767225600000}]""")
        assertEquals(listOf(Pair(1765843200000L, 1766448000000L), Pair(1767225600000L, null)), dates)
        assertNull(converter.fromJsonToSelectedDates(null))
    }
}
