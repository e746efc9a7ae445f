package baggagescan

import aeye.viewmodel.AEyeViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.datastore.PreferenceStore
import app.scanner.model.ScanType
import androidx.test.core.app.ApplicationProvider
import app.syrirex.interactor.AEyeExternalRoute
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.aeye.core.models.BarcodeExtractedDetails
import com.solvotia.airindia.ui.features.aeye.presentation.state.AEyeState
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.BaggageTrackerTrackingDetailsPnrDestination
import app.mytrip.interactor.MyTripCheckInRoute
import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.update
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

/** Home's A_EYE opens the A-Eye scan hub; a scanned boarding pass's actions are on screen, and its baggage action opens the booking's bags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class AEyeRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // The preference store outlives the test's application in this JVM: each test's first visit shows the intro
    @After
    fun forgetIntro() { PreferenceStore(ApplicationProvider.getApplicationContext<android.content.Context>()).isInitialAEyeScannerIntroShown = false }

    /** Home's A_EYE route: the scan hub opens on Home's entry, which holds its view model. */
    private fun openHub(): Pair<NavController, NavBackStackEntry> {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Home") }
        compose.waitForIdle()
        val home = nav.currentBackStackEntry!!
        compose.runOnUiThread { ViewModelProvider(home)[HomeViewModel::class.java].setSelectedRouteAndData(HomeRoute.A_EYE, null) }
        compose.waitForIdle()
        return nav to home
    }

    @Test
    fun aEyeRouteOpensTheScanHubAndItsBaggageAction() {
        val (nav, home) = openHub()
        // The first visit shows the A-Eye intro, on the scan hub's own view model
        val key = home.viewModelStore.keys().single { it.endsWith(AEyeViewModel::class.java.name) }
        val aEye = home.viewModelStore.get(key) as AEyeViewModel
        compose.onNodeWithText(compose.activity.getString(R.string.boarding_assist)).assertExists()

        // What the scanner hands on for a boarding pass: the scan result with its actions
        compose.runOnUiThread {
            aEye.setUIState(AEyeState(initialAEyeScannerIntroShown = true, isSplashShown = true,
                externalNavigation = AEyeExternalRoute.AYE_RESULT,
                barcodeExtractedDetails = BarcodeExtractedDetails(lastName = "SHARMA", pnr = "AB12CD", airlineCode = "AI",
                    flightNumber = "111", scanType = ScanType.SCANNED_BOARDING_PASS.resId)))
        }
        compose.waitForIdle()
        // The result's four actions are laid out on screen (in reach by scrolling) and take the tap
        for (action in listOf(R.string.check_in, R.string.flight_status, R.string.my_trip, R.string.menu_baggage_tracker))
            compose.onNodeWithText(compose.activity.getString(action)).performScrollTo().assertIsDisplayed()
        // The booking's bags are looked up and its single active bound opens at once
        compose.onNodeWithText(compose.activity.getString(R.string.menu_baggage_tracker)).performClick()
        compose.waitUntil(10_000) { nav.currentBackStackEntry?.destination?.route == BaggageTrackerTrackingDetailsPnrDestination.route }
    }

    // The "my trip" action: the hub shows the scanned booking's trip details.
    @Test
    fun myTripActionShowsTheScannedTrip() {
        val (nav, home) = openHub()
        val aEye = home.viewModelStore.get(home.viewModelStore.keys().single { it.endsWith(AEyeViewModel::class.java.name) }) as AEyeViewModel
        compose.runOnUiThread {
            aEye.setUIState(AEyeState(initialAEyeScannerIntroShown = true, isSplashShown = true,
                externalNavigation = AEyeExternalRoute.AYE_RESULT,
                barcodeExtractedDetails = BarcodeExtractedDetails(lastName = "RAO", pnr = "XYZ789", airlineCode = "AI",
                    flightNumber = "111", scanType = ScanType.SCANNED_BOARDING_PASS.resId)))
        }
        // The booking was added to My Trips before
        thread { runBlocking { aEye.myTripUseCaseProvider.retrieveTripDetails("XYZ789", null, "RAO", {}, {}) } }.join()
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.my_trip)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            home.viewModelStore.keys().filter { it.endsWith(MyTripViewModel::class.java.name) }
                .any { (home.viewModelStore.get(it) as MyTripViewModel).uiStateView.value.route == MyTripCheckInRoute.UPCOMING_TRIP_DETAIL }
        }
    }

    // Check-in action: an unsaved scanned booking's check-in opens (its status came from nowhere),
    // and its web check-in form opens in the hub (it fell back to the result page).
    @Test
    fun checkInActionOpensTheScannedBookingsCheckInForm() {
        val (nav, home) = openHub()
        val aEye = home.viewModelStore.get(home.viewModelStore.keys().single { it.endsWith(AEyeViewModel::class.java.name) }) as AEyeViewModel
        compose.runOnUiThread {
            aEye.setUIState(AEyeState(initialAEyeScannerIntroShown = true, isSplashShown = true,
                externalNavigation = AEyeExternalRoute.AYE_RESULT,
                barcodeExtractedDetails = BarcodeExtractedDetails(lastName = "SHARMA", pnr = "ABC123", airlineCode = "AI",
                    flightNumber = "665", scanType = ScanType.SCANNED_BOARDING_PASS.resId)))
            aEye.refreshCheckInStatus() // as the scanner's hand-off does
        }
        // the booking isn't stored: its check-in window comes from the back end's journeys
        compose.waitStepping { aEye.uiState.value.checkInStatus }
        compose.onNodeWithText(compose.activity.getString(R.string.check_in)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.title_check_in_form)).assertExists()
        val form = aEye.uiState.value.externalData as Pair<*, *>
        assertEquals(mapOf("identifier" to "ABC123", "lastName" to "SHARMA"), form.second)
    }

    // First visit: the A-Eye intro's Skip opens the scanner (the intro stayed: its flag went to the
    // store only), and the scanner's walkthrough button shows the intro again (it marked check-in open instead).
    @Test
    fun introLeadsToTheScannerAndTheWalkthroughButtonShowsItAgain() {
        openHub()
        val skip = compose.activity.getString(R.string.skip)
        val gallery = compose.activity.getString(R.string.label_uploadfromgallery)
        compose.onNodeWithText(skip).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(gallery).assertExists()
        // the walkthrough button: the scanner's top-left icon
        val info = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.left + it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("walkthrough") { it.id == info.id }).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(skip).assertExists()
        compose.onNodeWithText(skip).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText(gallery).assertExists()
    }

    // Second scan in one run: after a pass's flight status, back and a retake, the next pass (booking not
    // in My Trips) opens its own flight's status (the retake kept the first pass's flight, shown again).
    @Test
    fun secondScansFlightStatusShowsItsOwnFlight() {
        val (_, home) = openHub()
        val aEye = home.viewModelStore.get(home.viewModelStore.keys().single { it.endsWith(AEyeViewModel::class.java.name) }) as AEyeViewModel
        compose.runOnUiThread { aEye.setUIState(AEyeState(initialAEyeScannerIntroShown = true, isSplashShown = true)) }
        for ((pnr, lastName, flight) in listOf(Triple("ABC123", "SHARMA", "665"), Triple("BPS321", "IYER", "887"))) {
            compose.runOnUiThread { // the scanner's hand-off of a boarding pass (AEyeInteractor's onBarcodeExtracted, then its status checks)
                aEye.uiState.update { it.copy(externalNavigation = AEyeExternalRoute.AYE_RESULT, barcodeExtractedDetails = BarcodeExtractedDetails(
                    lastName = lastName, pnr = pnr, airlineCode = "AI", flightNumber = flight, scanType = ScanType.SCANNED_BOARDING_PASS.resId)) }
                aEye.loadMyTrip(); aEye.refreshCheckInStatus()
            }
            compose.waitForIdle()
            compose.onNodeWithText(compose.activity.getString(R.string.flight_status)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitStepping { aEye.uiState.value.externalNavigation == AEyeExternalRoute.FLIGHT_STATUS }
            assertEquals(flight, (aEye.uiState.value.externalData as Flight).flightNumber)
            // back to the result, and its retake opens the scanner again
            compose.waitForIdle()
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            compose.onNodeWithText(compose.activity.getString(R.string.retake)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
        }
    }
}
