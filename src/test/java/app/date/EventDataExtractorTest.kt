package app.date

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDataExtractorTest {
    private val data = mapOf(
        "global.privacy" to "optedin",
        "timeout" to 12L,
    )

    @Test
    fun getStringRefusesMissingKeysAndOtherTypes() {
        assertEquals("optedin", EventDataExtractor.getString("global.privacy", data))
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("absent", data) }
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("timeout", data) }
        assertThrows(ServiceException::class.java) { EventDataExtractor.getString("global.privacy", null) }
    }
}
