package p6

import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil
import start.startMainActivity

// Jobs C1-C7 from the start: the nav host's "Book Flight" route opens the booking form with its
// view model, and the form's map route (C7) opens the map search with its own view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookFlightRouteTest {
    @After
    fun stop() = BackendStub.stop()

    private fun idle(until: () -> Boolean = { true }) = idleUntil(sleepMs = 10, minRounds = 20, done = until)

    @Test
    fun bookFlightRouteOpensTheFormAndItsMapSearch() {
        BackendStub.start()
        val (_, navController) = startMainActivity(::idle)
        navController.navigate("Book Flight")
        idle { navController.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }

        val entry = navController.currentBackStackEntry!!
        assertEquals("Book Flight", entry.destination.route)
        assertTrue(entry.viewModelStore.keys().toString(), entry.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") })
        val viewModel = ViewModelProvider(entry)[BookFlightViewModel::class.java]
        assertEquals(BookFlightRoute.BOOK_FLIGHT, viewModel.uiState.value.route)

        viewModel.setRouteAndData(BookFlightRoute.FLIGHT_SEARCH_MAP, null)
        idle()
        val viewModels = entry.viewModelStore.keys()
        assertTrue(viewModels.toString(), viewModels.any { it.endsWith("MapViewModel") })
    }
}
