package p6

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp

// Jobs C1-C7 from the start: the nav host's "Book Flight" route opens the booking form with its
// view model, and the form's map route (C7) opens the map search with its own view model.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookFlightRouteTest {
    @After
    fun stop() = BackendStub.stop()

    private fun idle(until: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + 20_000
        var rounds = 0
        while ((rounds++ < 20 || !until()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun bookFlightRouteOpensTheFormAndItsMapSearch() {
        BackendStub.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navController = StartApp().findNavController(activity)!!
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
