package uikit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.presentation.whatsnew.WhatsNewScreen
import com.solvotia.airindia.ui.core.presentation.whatsnew.highlighted
import androidx.compose.ui.semantics.SemanticsProperties
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.ui.theme.AiSpanTextRed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhatsNewScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun getStartedLeavesTheWhatsNewScreen() {
        var started = 0
        compose.setContent { WhatsNewScreen(onGetStarted = { started++ }, whatsNewSectionData = emptyList()) }
        val label = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.get_started)
        compose.onNodeWithText(label).performClick()
        assertEquals(1, started)
    }

    @Test
    fun everyOccurrenceOfAHighlightIsColoured() {
        val text = highlighted("NEW app, NEW look", listOf("NEW", ""), Color.Red)
        assertEquals(listOf(0 to 3, 9 to 12), text.spanStyles.filter { it.item.color == Color.Red }.map { it.start to it.end })
    }

    @Test
    fun subtitleNamesTheAppVersionAndTheTitleShowsItsHighlight() {
        compose.setContent { WhatsNewScreen(onGetStarted = {}, whatsNewSectionData = emptyList()) }
        compose.onNodeWithText(AIUtils.getApplicationNumber(), substring = true).assertExists()
        val title = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.whats_new_title)
        val shown = compose.onNodeWithText(title).fetchSemanticsNode().config[SemanticsProperties.Text].single()
        assertTrue(shown.spanStyles.any { it.item.color == AiSpanTextRed })
    }
}
