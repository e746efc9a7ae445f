package booking.scan

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.datastore.PreferenceStore
import backend.BackendStub
import camera.ImageFileCamera
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingAeyeScanner.destination.goToAeyeScanner
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination.ManageBookingWebViewDestination
import com.solvotia.airindia.ui.ui.MainActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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

// Manage booking by scan: the first scan shows the A-Eye walkthrough, then the camera's e-ticket barcode finds the booking and opens it on the manage-booking site.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class ManageBookingScanRouteTest {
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

    // The app's own delays run on the main looper's clock, which only moves when the test moves it.
    @Test
    fun scannedETicketOpensItsBookingOnTheManageBookingSite() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ImageFileCamera.PROPERTY, eTicketImage("ABC123", "SHARMA"))
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("manage_booking") }
        compose.waitForIdle()
        compose.runOnUiThread { nav.goToAeyeScanner() }
        compose.waitForIdle()
        assertEquals("manage_booking/manage_booking_a_eye_walkthrough", nav.currentBackStackEntry!!.destination.route)

        compose.runOnUiThread { nav.popBackStack() }
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == ManageBookingWebViewDestination.route }
        val args = nav.currentBackStackEntry!!.arguments!!.getParcelable<ManageBookingWebViewDestination.ManageBookingWebViewArgs>("args")!!
        assertEquals("ABC123" to "SHARMA", args.pnr to args.lastName)
    }

    // With a trip found, the form first shows it among the upcoming trips; the scanner opened from the search tab
    // comes back to the search tab.
    @Test
    fun scannerOpenedFromTheSearchTabReturnsToIt() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("manage_booking") }
        compose.waitForIdle()
        val graphEntry = nav.getBackStackEntry("manage_booking")
        val viewModel = ViewModelProvider(graphEntry.viewModelStore, graphEntry.defaultViewModelProviderFactory)[ManageBookingViewModel::class.java]
        compose.runOnUiThread { MainScope().launch { viewModel.retrieveTripDetailsAndUpdateUI("ABC123", "Sharma") } }
        compose.waitStepping { viewModel.manageBookingState.value.upcomingData?.isNotEmpty() == true }
        val context = compose.activity
        compose.onNodeWithText(context.getString(R.string.search_trip)).performClick()
        compose.waitForIdle()
        PreferenceStore(context).setInitialAEyeScannerIntroShown(true)
        compose.onNodeWithText(context.getString(R.string.aeye_banner_text)).performClick()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "manage_booking/manage_booking_a_eye_scanner" }
        compose.waitForIdle()

        compose.runOnUiThread { nav.popBackStack() }
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "manage_booking/manage_booking_landing_screen" }
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.pnr_ticket_no)).assertIsDisplayed()
    }
}
