package booking.mytrip

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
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

// My Trips fetches its upcoming trips again when it opens, and again when the list is pulled down;
// a list of past trips alone can be pulled too.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class TripListRefreshRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun lookups() = BackendStub.requests().count { "retrieve-pnr" in it }

    @Test
    fun pullingTheListDownFetchesTheTripsAgain() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("My Trips") }
        compose.waitForIdle()
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("abc123", null, "Sharma", null, null) }
        val added = lookups()
        compose.runOnUiThread { viewModel.loadTrips() }
        // The list's first showing fetches the trip again.
        compose.waitStepping { lookups() > added && viewModel.uiStateView.value.loadingMap.isEmpty() }
        val shown = lookups()

        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        compose.waitStepping { lookups() > shown }
    }

    @Test
    fun pullingAListOfPastTripsOnlyKeepsTheAppRunning() {
        // A coroutine's uncaught exception ends the app on the phone; here it reaches this handler.
        val errors = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("My Trips") }
        compose.waitForIdle()
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
        runBlocking { viewModel.myTripUseCase.retrieveTripDetails("PST456", null, "Khan", null, null) }
        compose.runOnUiThread { viewModel.loadTrips() }
        compose.waitStepping { !viewModel.uiStateView.value.pastData.isNullOrEmpty() }

        compose.onNodeWithText(compose.activity.getString(com.solvotia.airindia.ui.R.string.past)).performClick()
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        compose.waitForIdle()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
