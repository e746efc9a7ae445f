package app.date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDataExtractorTest {
    private val data = mapOf(
        "global.privacy" to "optedin",
        "timeout" to 12L,
        "trackinfo" to mapOf("_dId" to "d1", "_mId" to "255"),
        "mixed" to mapOf("a" to "x", "b" to 3),
    )

    @Test
    fun getStringRefusesMissingKeysAndOtherTypes() {
        assertEquals("optedin", EventDataExtractor.getString("global.privacy", data))
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("absent", data) }
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("timeout", data) }
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("global.privacy", null) }
    }

    @Test
    fun optionalReadsFallBackToTheDefault() {
        assertEquals("none", EventDataExtractor.optString("absent", "none", data))
        assertEquals(12, EventDataExtractor.optInt(30, "timeout", data))
        assertEquals(30, EventDataExtractor.optInt(30, "global.privacy", data))
        assertEquals("d1", EventDataExtractor.optTypedMap(String::class.java, data, "trackinfo", null)?.get("_dId"))
        assertNull(EventDataExtractor.optTypedMap(String::class.java, data, "mixed", null))
    }
}
