package shell

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import start.StartApp

// Job A5 (and N5's rating): with the app's Remote Config values, a review request (raised by the flight details for a flight on time) asks Play's in-app review for its flow.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class InAppReviewRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    @Test
    fun reviewRequestAsksPlayForTheReviewFlow() {
        OnBoardingRepository(app).setUserOnBoarded(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            compose.waitUntil(20_000) { StartApp().findNavController(activity)?.currentBackStackEntry?.destination?.route == "Home" }
            val viewModel = ViewModelProvider(activity)[BaseViewModel::class.java]
            // The chat button shows one of the two images of this six-hour slot of the UTC day
            val slot = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))[java.util.Calendar.HOUR_OF_DAY] / 6 * 6
            assertTrue(activity.resources.getResourceEntryName(viewModel.uiState.value.chatBotImage!!).startsWith("p2_chat_bot_h%02d_".format(slot)))
            ShadowLog.clear()
            scenario.onActivity { viewModel.setBaseUIState(viewModel.uiState.value.copy(triggerInAppReview = true)) }
            compose.waitForIdle()

            // This machine has no Play Store: Play's review service answers that it is missing, so no review shows
            val logs = ShadowLog.getLogs().map { it.msg }
            assertTrue(logs.toString(), logs.any { "Play Store app is either not installed" in it })
            assertEquals(true, viewModel.uiState.value.triggerInAppReview)
        }
    }
}
