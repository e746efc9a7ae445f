package booking.scan

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import camera.ImageFileCamera
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp

// My Trips' Add Trip form: its scan button (after the walkthrough) scans the camera's e-ticket and adds its trip.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class AddTripScanRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun restore() {
        System.clearProperty(ImageFileCamera.PROPERTY)
        PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).setWalkthroughSeen(false)
    }

    @Test
    fun scannedETicketAddsItsTrip() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        val nav = StartApp().findNavController(compose.activity)!!
        val scan = compose.activity.getString(R.string.aeye_button_share)

        compose.runOnUiThread { nav.navigate("My Trips") }
        compose.waitForIdle()
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]

        // The form's scan shows the walkthrough first, then the scanner; the scanned trip is looked up.
        System.setProperty(ImageFileCamera.PROPERTY, eTicketImage("ABC123", "SHARMA"))
        compose.onNodeWithText(compose.activity.getString(R.string.add_trip)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(scan).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(scan).performSemanticsAction(SemanticsActions.OnClick)
        // The scanner's frame and the lookup's answer come back through the main looper.
        assertTrue((1..75).any { compose.waitForIdle(); Thread.sleep(200); runBlocking { viewModel.myTripUseCase.getTripData("ABC123") } != null })
    }
}
