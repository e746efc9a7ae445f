package core

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import com.solvotia.airindia.ui.core.presentation.NetWorkStatusView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offline banner of flight details and the map, as they call it: its close icon reports the banner closed to the screen. */
@RunWith(RobolectricTestRunner::class)
class OfflineBannerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun closeIconClosesTheOfflineBanner() {
        val reported = mutableListOf<Boolean>()
        compose.setContent { NetWorkStatusView(true, 0L, false, { reported += it }, null) }
        compose.onNode(hasClickAction()).performClick()
        assertEquals(listOf(false), reported)
    }
}
