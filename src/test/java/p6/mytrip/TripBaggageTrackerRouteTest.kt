package p6.mytrip

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.mytrip.interactor.MyTripCheckInRoute
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.pnr.BaggageTrackerPnrBound
import com.solvotia.airindia.ui.features.baggagetracker.data.local.pnrDao.BaggageTrackerPnrBoundDBData
import com.solvotia.airindia.ui.features.home.domain.model.BaggageClaimBeltNumber
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.BaggageTrackerTrackingDetailsPnrDestination
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData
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

// Job D7: a trip bound whose bags are tracked shows their claim belt and offers its baggage tracker, which opens the bound's tracking by PNR.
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
        val viewModel = compose.openUpcomingTripABC123()
        val nav = StartApp().findNavController(compose.activity)!!
        // the tracking that updateBaggageTrackerData attaches to a bound within eight hours of its arrival
        val detail = viewModel.uiStateView.value.data as MyTripDetailData
        val bounds = detail.boundsSelectionData.mapIndexed { i, bound ->
            if (i == 0) bound.copy(baggageTrackerData = BaggageTrackerPnrBoundDBData(BaggageTrackerPnrBound("BT1", "ABC123", "ActiveBound", 0), emptyList(), emptyList()))
                .apply { beltNumberInfo = BaggageClaimBeltNumber("BOM", "Mumbai", "7") } else bound
        }
        compose.runOnUiThread { viewModel.setMyTripRoute(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, detail.copy(boundsSelectionData = bounds)) }
        compose.waitForIdle()

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Belt 7"))
        val tracker = compose.activity.getString(R.string.menu_baggage_tracker)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(tracker))
        compose.onNodeWithText(tracker).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val entry = nav.currentBackStackEntry!!
        assertEquals("Baggage Tracker/baggage_details_pnr?args={args}", entry.destination.route)
        assertEquals(BaggageTrackerTrackingDetailsPnrDestination.Args("ABC123", "SHARMA", true, "BT1"),
            BaggageTrackerTrackingDetailsPnrDestination.parseArguments(entry))
    }
}
