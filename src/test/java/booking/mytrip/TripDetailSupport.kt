package booking.mytrip

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.ViewModelProvider
import app.mytrip.interactor.LoadPastTripCoroutine
import app.mytrip.interactor.LoadUpcomingTripCoroutine
import app.mytrip.viewmodel.MyTripViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import start.StartApp
import start.waitStepping

/** Opens My Trips, adds the stand-in's upcoming trip ABC123 (Sharma) and opens its details; hands back My Trips' view model. */
fun AndroidComposeTestRule<*, MainActivity>.openUpcomingTripABC123(): MyTripViewModel = openTrip("abc123", "Sharma", past = false)

/** Opens My Trips, adds the stand-in's past trip PST456 (Khan) and opens its details; hands back My Trips' view model. */
fun AndroidComposeTestRule<*, MainActivity>.openPastTripPST456(): MyTripViewModel = openTrip("PST456", "Khan", past = true)

/** The same for the stand-in's past trip BLT357 (Patel), whose checked bags landed under three hours ago. */
fun AndroidComposeTestRule<*, MainActivity>.openPastTripBLT357(): MyTripViewModel = openTrip("BLT357", "Patel", past = true)

/** The same for the stand-in's two-passenger trip MPX246 (Nair), one bound LHR-DEL-BOM of two flights. */
fun AndroidComposeTestRule<*, MainActivity>.openUpcomingTripMPX246(): MyTripViewModel = openTrip("MPX246", "Nair", past = false)

private fun AndroidComposeTestRule<*, MainActivity>.openTrip(reference: String, lastName: String, past: Boolean): MyTripViewModel {
    val nav = StartApp().findNavController(activity)!!
    runOnUiThread { nav.navigate("My Trips") }
    waitForIdle()
    val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
    runBlocking { viewModel.myTripUseCase.retrieveTripDetails(reference, null, lastName, null, null) }
    runOnUiThread { viewModel.loadTrips() }
    val pnr = reference.uppercase()
    fun cards() = viewModel.uiStateView.value.let { if (past) it.pastData else it.upcomingData }.orEmpty()
    waitStepping { cards().any { it.pnr == pnr } }
    val trip = cards().single { it.pnr == pnr }.tripsData!!
    runOnUiThread { runBlocking { if (past) LoadPastTripCoroutine(viewModel, trip)() else LoadUpcomingTripCoroutine(viewModel, trip)() } }
    waitForIdle()
    return viewModel
}
