package booking.mytrip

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

// A trip's check-in button opens web check-in for its PNR and last name; back returns to My Trips.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class TripCheckInRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun checkInButtonOpensWebCheckInAndBackReturnsToMyTrips() {
        val viewModel = compose.openUpcomingTripABC123()
        val nav = StartApp().findNavController(compose.activity)!!

        val checkIn = compose.activity.getString(R.string.check_in)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(checkIn))
        compose.onNodeWithText(checkIn).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(MyTripCheckInRoute.CHECK_IN_WEB_VIEW, viewModel.uiStateView.value.route)
        assertEquals("https://travel.carrier.example/ssci/identification" to mapOf("identifier" to "ABC123", "lastName" to "SHARMA"),
            viewModel.uiStateView.value.data)

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals(MyTripCheckInRoute.MY_TRIPS, viewModel.uiStateView.value.route)
        assertEquals("My Trips", nav.currentBackStackEntry!!.destination.route)
    }
}
