package shell

import androidx.lifecycle.ViewModelProvider
import app.flightstatus2.FlightStatusRoute
import app.flightstatus3.FlightStatusViewModel
import app.onboarding.OnBoardingRepository
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.ui.BaseViewModel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import start.idleMainLooper
import start.idleUntil
import start.pauseFrames
import start.startMainActivity

// With the app's Remote Config values, back from the details of a flight on
// time raises a review request, which asks Play's in-app review for its flow.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InAppReviewRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    // A flight's details show a looping Lottie loader while its weather loads.
    @Before fun frames() = pauseFrames()

    @Test
    fun backFromAnOnTimeFlightAsksPlayForTheReviewFlow() {
        OnBoardingRepository(ApplicationProvider.getApplicationContext()).setUserOnBoarded(true)
        val (activity, navController) = startMainActivity()
        idleUntil { navController.currentBackStackEntry?.destination?.route == "Home" }
        val viewModel = ViewModelProvider(activity)[BaseViewModel::class.java]
        // The chat button shows one of the two images of this six-hour slot of the UTC day
        val slot = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))[java.util.Calendar.HOUR_OF_DAY] / 6 * 6
        assertTrue(activity.resources.getResourceEntryName(viewModel.uiState.value.chatBotImage!!).startsWith("chat_bot_h%02d_".format(slot)))

        navController.navigate("Flight Status")
        // the route's screen makes its Hilt view model as it is first drawn
        val entry = navController.currentBackStackEntry!!
        idleUntil { runCatching { ViewModelProvider(entry)[FlightStatusViewModel::class.java] }.isSuccess }
        val status = ViewModelProvider(entry)[FlightStatusViewModel::class.java]
        // what the search's "Search flights" hands the interactor's FLIGHT_STATUS_DETAIL route: AI 865 runs on time
        val request = FlightStatusRequest(listOf(Flight("AI", java.time.LocalDate.now().toString(), null, "865")))
        status.fetchFlightStatus(request)
        status.setFlightStatusRoute(FlightStatusRoute.FLIGHT_STATUS_DETAIL, request, false)
        idleUntil { !status.uiState.value.isLoading && status.uiState.value.flightStatusUIData.isNullOrEmpty().not() }
        // the details' back handler reads the flight drawn last: a few frames draw the loaded one
        idleMainLooper(5)
        ShadowLog.clear()
        activity.onBackPressedDispatcher.onBackPressed()

        // This machine has no Play Store: Play's review service answers that it is missing, so no review shows
        idleUntil { ShadowLog.getLogs().any { "Play Store app is either not installed" in it.msg } }
        val logs = ShadowLog.getLogs().map { it.msg }
        assertTrue(logs.toString(), logs.any { "Play Store app is either not installed" in it })
        assertEquals(true, viewModel.uiState.value.triggerInAppReview)
    }
}
