package booking

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil
import start.waitStepping
import start.startMainActivity

// From the start: the nav host's "Book Flight" route opens the booking form with its
// view model, and its "Explore map" entry (on a phone with Play services, online) opens the map search with its own view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookFlightRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun idle(until: () -> Boolean = { true }) = idleUntil(sleepMs = 10, minRounds = 20, done = until)

    @Test
    fun bookFlightRouteOpensTheFormAndItsMapSearch() {
        val (activity, navController) = startMainActivity(::idle)
        navController.navigate("Book Flight")
        // the compose rule's clock drives the compositions
        compose.waitStepping { navController.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }

        val entry = navController.currentBackStackEntry!!
        assertEquals("Book Flight", entry.destination.route)
        assertTrue(entry.viewModelStore.keys().toString(), entry.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") })
        val viewModel = ViewModelProvider(entry)[BookFlightViewModel::class.java]
        assertEquals(BookFlightRoute.BOOK_FLIGHT, viewModel.uiState.value.route)

        compose.onNodeWithText(activity.getString(R.string.explore_map)).performClick()
        compose.waitStepping { entry.viewModelStore.keys().any { it.endsWith("MapViewModel") } }
        assertEquals(BookFlightRoute.FLIGHT_SEARCH_MAP, viewModel.uiState.value.route)
    }
}
