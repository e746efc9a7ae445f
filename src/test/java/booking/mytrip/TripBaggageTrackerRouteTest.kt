package booking.mytrip

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.BaggageTrackerTrackingDetailsPnrDestination
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

// From the start: a trip bound whose bags are tracked shows their claim belt and offers its baggage tracker, which opens the bound's tracking by PNR.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class TripBaggageTrackerRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun trackedBoundShowsItsBeltAndOpensItsBaggageTracker() {
        compose.openPastTripBLT357()
        val nav = StartApp().findNavController(compose.activity)!!
        // BLT357's flight landed in Mumbai under three hours ago, its passenger checked in: the bound shows its bags' belt
        compose.waitStepping { compose.onAllNodes(hasText("Belt 4")).fetchSemanticsNodes().isNotEmpty() }
        val tracker = compose.activity.getString(R.string.menu_baggage_tracker)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(tracker))
        compose.onNodeWithText(tracker).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == BaggageTrackerTrackingDetailsPnrDestination.route }
        val args = BaggageTrackerTrackingDetailsPnrDestination.parseArguments(nav.currentBackStackEntry!!)!!
        assertEquals(listOf("BLT357", "PATEL", true), listOf(args.pnr, args.lastname, args.isFromMyTrip))
        // ... which shows the bound's bag
        compose.waitStepping { compose.onAllNodes(hasText("AI665357", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
