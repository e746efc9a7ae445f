package booking.mytrip

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.mytrip.interactor.BackNavRoute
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

// A trip's "manage booking" button opens the manage-booking site, posting the trip's PNR and last name.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class ManageTripOnWebRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    // The app's own delays run on the main looper's clock, which only moves when the test moves it.
    @Test
    fun manageBookingButtonPostsTheTripToTheManageBookingSite() {
        val viewModel = compose.openUpcomingTripABC123()

        val title = compose.activity.getString(R.string.menu_manage_booking)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()

        val state = viewModel.uiStateView.value
        assertEquals(BackNavRoute.MANAGE_WEB_VIEW, state.externalNavigation)
        assertEquals(Triple("https://travel.airline.example/booking/manage-booking/retrieve",
            mapOf("recLoc" to "ABC123", "lastName" to "SHARMA"), title), state.externalData)
    }
}
