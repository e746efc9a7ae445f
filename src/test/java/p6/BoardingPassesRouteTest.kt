package p6

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassRoute
import com.solvotia.airindia.ui.features.boardingpass.presentation.isLoaderVisible
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

// Job F1 from the start: the nav host's "Boarding Passes" route loads the trips that hold boarding
// passes and shows their list (not the loader).
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BoardingPassesRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    @Test
    fun boardingPassesRouteShowsTheTripList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = StartApp().findNavController(activity)!!
        navController.navigate("Boarding Passes")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("Boarding Passes", entry.destination.route)
        val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[BoardingPassViewModel::class.java]
        val state = viewModel.uiState.value
        assertEquals(BoardingPassRoute.TRIPS_HAVING_BOARDING_PASS, state.route)
        assertNotNull(state.upcomingTrips)
        assertFalse(isLoaderVisible(state))
    }
}
