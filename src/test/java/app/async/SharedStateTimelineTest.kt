package app.async

import com.adobe.marketing.mobile.SharedStateStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedStateTimelineTest {
    @Test
    fun resolvesTheLatestStateAtOrBeforeTheVersionElseTheEarliest() {
        val timeline = SharedStateTimeline("com.adobe.module.configuration")
        assertEquals(SharedStateStatus.NONE, timeline.resolveState(3).status)

        timeline.states[2] = SharedState(2, SharedStateStatus.SET, mapOf("v" to 2))
        timeline.states[5] = SharedState(5, SharedStateStatus.PENDING, null)
        assertEquals(mapOf("v" to 2), timeline.resolveState(4).value)
        assertEquals(SharedStateStatus.PENDING, timeline.resolveState(9).status)
        assertEquals(mapOf("v" to 2), timeline.resolveState(1).value)
        assertNull(timeline.resolveState(5).value)
    }
}
