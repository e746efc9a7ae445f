package booking.scan

import android.Manifest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.AppComponent
import backend.BackendStub
import camera.ImageFileCamera
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInExternalRoute
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInRoute
import com.solvotia.airindia.ui.features.checkin.presentation.viewmodels.CheckInViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

// Check-in's A-Eye button (on screen and tapped, after its walkthrough) scans the camera's e-ticket barcode and opens web check-in for its PNR and last name;
// the scanned booking is saved as a trip on the way.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class CheckInScanRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun restore() {
        System.clearProperty(ImageFileCamera.PROPERTY)
        PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).setInitialAEyeScannerIntroShown(false)
    }

    @Test
    fun scannedETicketOpensWebCheckInForItsBooking() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ImageFileCamera.PROPERTY, eTicketImage("ABC123", "SHARMA"))
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Check-In") }
        compose.waitForIdle()
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[CheckInViewModel::class.java]
        val scan = compose.activity.getString(R.string.aeye_button_share)

        compose.onNodeWithText(scan).assertIsDisplayed().performClick()
        compose.waitForIdle()
        assertEquals(CheckInExternalRoute.A_EYE_SCAN_WALKTHROUGH, viewModel.uiState.value.externalRoute)
        compose.onNodeWithText(scan).assertIsDisplayed().performClick()
        compose.waitUntil(15_000) { viewModel.uiState.value.route == CheckInRoute.WEB_VIEW }
        assertEquals("https://travel.carrier.example/ssci/identification" to mapOf("identifier" to "ABC123", "lastName" to "SHARMA"),
            viewModel.uiState.value.data)
        val trips = (compose.activity.application as AIApplication).generatedComponent() as AppComponent
        compose.waitStepping {
            runBlocking { trips.myTripUseCaseProvider.get().getTripData("ABC123") } != null
        }
    }
}
