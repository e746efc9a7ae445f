package baggagescan

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendStub
import camera.ImageFileCamera
import com.google.zxing.BarcodeFormat
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.destination.BaggageTrackerScannerDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.destination.BaggageTrackerFlightDetailsDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import start.waitStepping
import start.idleUntil
import androidx.compose.ui.test.onAllNodesWithText
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.MyBaggageFilterEnum
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.gotoBaggageTrackerRoot
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleMainLooper
import start.startMainActivity

// From the nav host: the Menu's (and the scan hub's) entry opens the tracker's add-baggage screen with the booking it hands on;
// Its bag-tag tab's scanner (on a phone with Play services) reads the camera's bag tag, which goes on to the flight form.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BaggageTrackerRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun trackerEntryOpensAddBaggageWithTheBooking() {
        val (_, nav) = startMainActivity()
        idleUntil { nav.currentBackStackEntry?.destination?.route == "Home" }
        nav.gotoBaggageTrackerRoot(pnr = "AB12CD", lastName = "Sharma")
        idleMainLooper()
        val entry = nav.currentBackStackEntry!!
        assertEquals(BaggageTrackerAddBaggageDestination.route, entry.destination.route)
        assertEquals(BaggageTrackerAddBaggageDestination.Args(emptySet(), pnr = "AB12CD", lastName = "Sharma"),
            BaggageTrackerAddBaggageDestination.parseArguments(entry))
        // the screen holds the booking on its PNR tab once drawn
        val tracker = tracker(nav)
        repeat(10) { idleMainLooper() }
        assertEquals(listOf("AB12CD", "Sharma", 1), tracker.uiState.value.let { listOf(it.pnrNumber, it.lastName, it.selectedTabIndexInAddBaggageFlowPage) })
    }

    /** The tracker graph's shared view model, once the screen has made it. */
    private fun tracker(nav: androidx.navigation.NavController): BaggageTrackerViewModel {
        val graph = nav.getBackStackEntry(nav.currentBackStackEntry!!.destination.parent!!.route!!)
        val name = BaggageTrackerViewModel::class.java.canonicalName!!
        compose.waitStepping { graph.viewModelStore.keys().any { it.endsWith(name) } }
        return graph.viewModelStore.get(graph.viewModelStore.keys().single { it.endsWith(name) }) as BaggageTrackerViewModel
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun restore() { System.clearProperty(ImageFileCamera.PROPERTY) }

    @Test
    fun openScannerReadsTheCamerasBagTagAndProceedsToTheFlightForm() {
        val (activity, nav) = startMainActivity()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ImageFileCamera.PROPERTY, barcodeImage("0098123456", BarcodeFormat.CODE_128, 600, 160).path)
        nav.gotoBaggageTrackerRoot()
        idleMainLooper()
        compose.onNodeWithText(activity.getString(R.string.open_scanner)).performClick()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == BaggageTrackerScannerDestination.route }
        val graph = nav.getBackStackEntry(nav.currentBackStackEntry!!.destination.parent!!.route!!)
        val key = graph.viewModelStore.keys().single { it.endsWith(BaggageTrackerViewModel::class.java.canonicalName!!) }
        val tracker = graph.viewModelStore.get(key) as BaggageTrackerViewModel
        compose.waitStepping { "0098123456" in tracker.uiState.value.let { it.scannedBagTags + it.baggageTagList } }
        // the read tag's button that leaves the scanner says so
        compose.onNodeWithText(activity.getString(R.string.text_proceed)).assertExists()
        // the scanner's "1 items" chip leads back to the listed tag, whose Proceed opens the flight form
        compose.onNodeWithText(activity.getString(R.string.eyevision_bt_items, 1)).performClick()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == BaggageTrackerAddBaggageDestination.route }
        compose.onNodeWithText(activity.getString(R.string.text_proceed)).performClick()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == BaggageTrackerFlightDetailsDestination.route }
    }

    // Back with tags entered asks first: No keeps them, Yes drops them
    @Test
    fun backWithTagsAsksBeforeDroppingThem() {
        val (activity, nav) = startMainActivity()
        idleUntil { nav.currentBackStackEntry?.destination?.route == "Home" }
        nav.gotoBaggageTrackerRoot()
        idleMainLooper()
        val tracker = tracker(nav)
        tracker.setBaggageTrackerUIState(tracker.uiState.value.copy(baggageTagList = mutableSetOf("0098123456")))
        compose.waitForIdle()
        for (answer in listOf(R.string.no, R.string.yes)) {
            activity.onBackPressedDispatcher.onBackPressed()
            compose.waitStepping { compose.onAllNodesWithText(activity.getString(answer)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(activity.getString(answer)).performClick()
            compose.waitForIdle()
            assertEquals(if (answer == R.string.no) setOf("0098123456") else emptySet<String>(), tracker.uiState.value.baggageTagList)
        }
        assertEquals(BaggageTrackerAddBaggageDestination.route, nav.currentBackStackEntry?.destination?.route)
    }

    // A booking tracked from the PNR tab shows in "My bags" under its filter chips
    @Test
    fun myBagsListsATrackedBooking() {
        val (activity, nav) = startMainActivity()
        idleUntil { nav.currentBackStackEntry?.destination?.route == "Home" }
        nav.gotoBaggageTrackerRoot()
        idleMainLooper()
        val tracker = tracker(nav)
        // what the PNR tab's Proceed does: the booking's one bound opens its bags; back returns to the tracker
        tracker.setBaggageTrackerUIState(tracker.uiState.value.copy(pnrNumber = "AB12CD", lastName = "Sharma"))
        tracker.getBaggageDetails(BaggageTrackerRequest.WithPNR("AB12CD", "Sharma"))
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route != BaggageTrackerAddBaggageDestination.route }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == BaggageTrackerAddBaggageDestination.route }

        compose.onNodeWithText(activity.getString(R.string.my_bags_tab_title)).performClick()
        compose.waitStepping { compose.onAllNodesWithText(MyBaggageFilterEnum.SHOWALL.baggageFilterType).fetchSemanticsNodes().isNotEmpty() }
    }
}
