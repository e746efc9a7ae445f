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
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.waitStepping

// For a past trip: its page's "remove" deletes it and takes its card off the past list.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class PastTripRemovalRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun removingAPastTripTakesItOffThePastList() {
        val viewModel = compose.openPastTripPST456()
        assertEquals(MyTripCheckInRoute.PAST_TRIP_DETAIL, viewModel.uiStateView.value.route)

        val remove = compose.activity.getString(R.string.remove)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(remove))
        compose.onNodeWithText(remove).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { viewModel.uiStateView.value.route == MyTripCheckInRoute.MY_TRIPS }

        assertEquals(emptyList<String?>(), viewModel.uiStateView.value.pastData.orEmpty().map { it.pnr })
        assertNull(runBlocking { viewModel.myTripUseCase.getTripData("PST456") })
    }
}
