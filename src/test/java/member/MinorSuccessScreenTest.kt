package member

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.screens.MinorAddedSuccess
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.MinorSuccessState
import com.solvotia.airindia.ui.ui.theme.aiButtonRed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The minor success screen's way on to the minor list. */
@RunWith(RobolectricTestRunner::class)
class MinorSuccessScreenTest {
    @get:Rule
    val compose = createComposeRule()

    // View minor is the outlined choice: red text on white inside its red border, as the first commit styles it.
    @Test
    fun viewMinorIsTheRedOutlinedChoice() {
        compose.setContent { MinorAddedSuccess(MinorSuccessState(1), {}, {}, {}, "minor_linking") }
        val layout = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("View minor", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
        assertEquals(aiButtonRed, layout.single().layoutInput.style.color)
    }

    // A minor just enrolled gets the enrolment text
    @Test
    fun enrolmentShowsTheEnrolmentText() {
        compose.setContent { MinorAddedSuccess(MinorSuccessState(1), {}, {}, {}, "minor_enrollment") }
        compose.onNodeWithText("Minor enrollment success").assertExists()
    }
}
