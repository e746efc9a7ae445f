package p6.mytrip

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.obrelia.ObreLiaDetailViewModel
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
import start.StartApp
import start.waitStepping

// Job D7/I4: a trip's baggage-allowance button opens the allowance of that booking.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
class TripBaggageAllowanceRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun allowanceButtonShowsTheTripsAllowance() {
        compose.openUpcomingTripABC123()
        val nav = StartApp().findNavController(compose.activity)!!
        val allowance = compose.activity.getString(R.string.baggage_allowance)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(allowance))
        compose.onNodeWithText(allowance).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "baggage_allowance_detail_screen?pnr={pnr}&lastName={lastName}" }
        val store = nav.currentBackStackEntry!!.viewModelStore
        compose.waitStepping { store.keys().any { it.endsWith(ObreLiaDetailViewModel::class.java.name) } }
        val viewModel = store.keys().map { store[it] }.filterIsInstance<ObreLiaDetailViewModel>().single()
        compose.waitStepping { viewModel.detailState.value.run { boundData.isNotEmpty() || obreLiaDataErrorType != null } }
        val state = viewModel.detailState.value
        assertEquals(null, state.obreLiaDataErrorType)
        assertEquals(listOf("DEL" to "BOM", "BOM" to "DEL"), state.boundData.map { it.departureCode to it.arrivalCode })
        assertEquals(listOf("Asha"), state.boundData.first().checkInBaggageData!!.passengerData.map { it.firstName })
    }
}
