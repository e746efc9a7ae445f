package booking

import androidx.lifecycle.ViewModelProvider
import backend.BackendStub
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import lookup.TripLookupResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.startMainActivity
import start.idleMainLooper

// From the start: the "manage_booking" graph opens its landing screen; a booking found by
// PNR and last name moves the form to the upcoming-trips tab, a wrong PNR is reported as invalid;
// a round trip whose outbound has landed but whose return is still to fly is upcoming, as in My Trips.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
@OptIn(ExperimentalCoroutinesApi::class)
class ManageBookingRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper(30)

    // The lookup answers on the main looper, so it runs there while the test idles the looper.
    private fun lookUp(viewModel: ManageBookingViewModel, pnr: String, lastName: String = "Sharma"): TripLookupResult? {
        val result = MainScope().async { viewModel.retrieveTripDetailsAndUpdateUI(pnr, lastName) }
        repeat(100) { if (!result.isCompleted) idle() }
        return result.getCompleted()
    }

    @Test
    fun manageBookingGraphOpensAndFindsTheBooking() {
        val (activity, navController) = startMainActivity(::idle)
        navController.navigate("manage_booking")
        idle()

        assertEquals("manage_booking/manage_booking_landing_screen", navController.currentBackStackEntry!!.destination.route)
        val graphEntry = navController.getBackStackEntry("manage_booking")
        val viewModel = ViewModelProvider(graphEntry.viewModelStore, graphEntry.defaultViewModelProviderFactory)[ManageBookingViewModel::class.java]
        assertEquals(TripLookupResult.SUCCESS, lookUp(viewModel, "ABC123"))
        assertEquals(1, viewModel.manageBookingState.value.pagerState)
        assertEquals(TripLookupResult.INVALID, lookUp(viewModel, "ZZZ999"))
        assertEquals(TripLookupResult.SUCCESS, lookUp(viewModel, "RTN246", "Menon"))
        idle()
        assertTrue(viewModel.manageBookingState.value.upcomingData!!.any { it.pnr == "RTN246" })
    }
}
