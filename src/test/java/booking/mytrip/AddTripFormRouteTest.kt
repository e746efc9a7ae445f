package booking.mytrip

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.idleUntil
import start.waitStepping

// From My Trips: the list's add-trip form tells the user when the back end finds no such booking, and a found one shows in the list at once.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class AddTripFormRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun bookingThatIsNotFoundIsReportedAndAFoundOneIsListed() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("My Trips") }
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.add_trip)).performClick()
        compose.waitForIdle()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ZZZ999")
        fields[1].performTextInput("SHARMA")
        compose.onNodeWithText(compose.activity.getString(R.string.check_in)).performScrollTo().performClick()

        compose.waitStepping { BackendStub.requests().any { "retrieve-pnr" in it } }
        idleUntil(timeoutMs = 5_000) { ShadowToast.getLatestToast() != null }
        assertEquals(compose.activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())

        // A booking that is found shows in the list at once, as its first trip
        compose.onNodeWithText(compose.activity.getString(R.string.add_trip)).performClick()
        compose.waitForIdle()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ABC123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("SHARMA")
        compose.onNodeWithText(compose.activity.getString(R.string.check_in)).performScrollTo().performClick()
        compose.waitStepping { compose.onAllNodes(hasText("PNR ABC123", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PNR ABC123", substring = true).assertIsDisplayed()
    }
}
