package home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import app.datastore.PreferenceStore
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.home.presentation.HomeUINotificationBellAction
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** From Home: the bell opens the notification centre, which lists the device's travel updates and their age. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class HomeBellRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun restore() { PreferenceStore(compose.activity).fcmToken = "" }

    @Test
    fun bellOpensTheNotificationCentre() {
        PreferenceStore(compose.activity).fcmToken = "device-6"
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { HomeUINotificationBellAction(compose.activity, {}, BaseUIState(), nav)() }
        compose.waitStepping {
            compose.onAllNodesWithText("Gate changed").fetchSemanticsNodes().isNotEmpty()
        }
        // with the age of each update, read from the time the service sent
        compose.onAllNodesWithText("minutes ago", substring = true).onFirst().assertExists()
    }
}
