package flightinfo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.gartetia.AppNavigationTarget
import app.renredor.RenreDorViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.flow.update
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

/** Back from a flight's menu to Dining's search, by flight number and by booking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class DiningMenuBackRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Opens Dining and hands on what typing [number] in its flight number field does; gives back its view model. */
    private fun typeFlightNumber(number: String): RenreDorViewModel {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Dining Experience") }
        compose.waitForIdle()
        val dining = ViewModelProvider(nav.currentBackStackEntry!!)[RenreDorViewModel::class.java]
        compose.runOnUiThread { dining.mutableUiState.update { it.copy(flightNumber = number) } }
        return dining
    }

    @Test
    fun viewMenuAfterBackAsksForTheTypedFlight() {
        val dining = typeFlightNumber("865")
        val viewMenu = compose.activity.getString(R.string.view_menu)
        repeat(2) {
            compose.onNodeWithText(viewMenu).performClick()
            compose.waitStepping { dining.uiState.value.route == AppNavigationTarget.DINNING_EXPERIENCE_DETAIL }
            assertEquals("AI865", (dining.uiState.value.data as FlightMenuRequest).flightNumber)
            compose.waitForIdle()
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitStepping { dining.uiState.value.route == AppNavigationTarget.DINNING_EXPERIENCE }
        }
    }

    @Test
    fun backFromTheMenuOfABookingStaysOnTheSearch() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Dining Experience") }
        compose.waitForIdle()
        val dining = ViewModelProvider(nav.currentBackStackEntry!!)[RenreDorViewModel::class.java]
        compose.onNodeWithText(compose.activity.getString(R.string.FILGHT_STATUS_SEARCH_CTA).uppercase()).performClick()
        compose.waitForIdle()
        // what typing a one-flight booking's reference and last name hands on
        compose.runOnUiThread { dining.mutableUiState.update { it.copy(pnrOrTicketNumber = "BPS321", lastName = "IYER") } }
        compose.onNodeWithText(compose.activity.getString(R.string.fetch_details)).performClick()
        compose.waitStepping { dining.uiState.value.route == AppNavigationTarget.DINNING_EXPERIENCE_DETAIL }
        assertEquals("AI887", (dining.uiState.value.data as FlightMenuRequest).flightNumber)
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitStepping { dining.uiState.value.route == AppNavigationTarget.DINNING_EXPERIENCE }
        compose.waitForIdle()
        assertEquals(AppNavigationTarget.DINNING_EXPERIENCE, dining.uiState.value.route)
    }

    // The menu of a flight of three cabins offers each cabin as a tab
    @Test
    fun menuOfAThreeCabinFlightOffersEachCabin() {
        typeFlightNumber("111")
        compose.onNodeWithText(compose.activity.getString(R.string.view_menu)).performClick()
        compose.waitStepping { compose.onAllNodesWithText("Premium Economy").fetchSemanticsNodes().isNotEmpty() }
    }
}
