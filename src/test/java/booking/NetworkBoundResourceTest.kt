package booking

import com.solvotia.airindia.ui.core.data.remote.NETWORK_ERROR
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class NetworkBoundResourceTest {
    @Test
    fun collectorStoppingAtSuccessGetsTheValueAndFailuresStillEmitErrors() = runBlocking {
        val ok = networkBoundResource { "trip" }.first { it.status == Status.SUCCESS }
        assertEquals("trip", ok.data)
        val failed = networkBoundResource<String> { throw IOException() }.last()
        assertEquals(Status.ERROR, failed.status)
        assertEquals(NETWORK_ERROR, failed.message)
    }
}
