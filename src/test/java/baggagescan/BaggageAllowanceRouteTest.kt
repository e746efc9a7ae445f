package baggagescan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.mytrip.viewmodel.MyTripViewModel
import app.obrelia.ObreLiaDetailViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import booking.mytrip.openUpcomingTripABC123
import start.StartApp
import start.waitStepping

// The baggage allowance from its two entries: a trip's baggage-allowance button and the Menu's form.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class BaggageAllowanceRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val nav get() = StartApp().findNavController(compose.activity)!!

    /** The allowance screen's view model once its answer is in. */
    private fun shownAllowance(): ObreLiaDetailViewModel {
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "baggage_allowance_detail_screen?pnr={pnr}&lastName={lastName}" }
        val store = nav.currentBackStackEntry!!.viewModelStore
        compose.waitStepping { store.keys().any { it.endsWith(ObreLiaDetailViewModel::class.java.name) } }
        val viewModel = store.keys().map { store[it] }.filterIsInstance<ObreLiaDetailViewModel>().single()
        compose.waitStepping { viewModel.detailState.value.run { boundData.isNotEmpty() || obreLiaDataErrorType != null } }
        assertEquals(null, viewModel.detailState.value.obreLiaDataErrorType)
        return viewModel
    }

    @Test
    fun tripsAllowanceButtonShowsTheTripsAllowance() {
        compose.openUpcomingTripABC123()
        val allowance = compose.activity.getString(R.string.baggage_allowance)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(allowance))
        compose.onNodeWithText(allowance).performSemanticsAction(SemanticsActions.OnClick)
        val state = shownAllowance().detailState.value
        assertEquals(listOf("DEL" to "BOM", "BOM" to "DEL"), state.boundData.map { it.departureCode to it.arrivalCode })
        assertEquals(listOf("Asha"), state.boundData.first().checkInBaggageData!!.passengerData.map { it.firstName })
    }

    @Test
    fun formShowsTheAllowanceAndSavesTheTrip() {
        // the Menu opens the form over Home, which shows the bottom bar: the bar must not cover Proceed
        compose.runOnUiThread { nav.navigate("Home") }
        val base = ViewModelProvider(compose.activity)[BaseViewModel::class.java]
        compose.waitStepping { base.uiState.value.bottomNavigationVisibility }
        compose.runOnUiThread { nav.navigate("baggage_allowance_root") }
        compose.waitForIdle()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("abc123")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Sharma")
        // the back end answers only once the form has left the screen (a slow network): every
        // stand-in handler first adds to its request log, so holding the log's lock holds them
        val requestLog = BackendStub::class.java.getDeclaredField("LOG").apply { isAccessible = true }.get(null)!!
        synchronized(requestLog) {
            compose.onNodeWithText(compose.activity.getString(R.string.proceed)).performClick()
            val form = nav.getBackStackEntry("add_baggage_allowance_screen")
            compose.waitStepping { form.lifecycle.currentState == Lifecycle.State.CREATED }
            compose.mainClock.advanceTimeBy(1_000)
        }
        assertEquals("ABC123", shownAllowance().detailState.value.pnr)
        // "save to my trip" stood checked: the booking is in My Trips
        compose.runOnUiThread { nav.navigate("My Trips") }
        compose.waitForIdle()
        val trips = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
        compose.runOnUiThread { trips.loadTrips() }
        compose.waitStepping { trips.uiStateView.value.upcomingData.orEmpty().any { it.pnr == "ABC123" } }
    }
}
