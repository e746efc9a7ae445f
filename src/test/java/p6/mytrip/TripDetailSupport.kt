package p6.mytrip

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
fun AndroidComposeTestRule<*, MainActivity>.openUpcomingTripABC123(): MyTripViewModel {
    val nav = StartApp().findNavController(activity)!!
    runOnUiThread { nav.navigate("My Trips") }
    waitForIdle()
    val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
    runBlocking { viewModel.myTripUseCase.retrieveTripDetails("abc123", null, "Sharma", null, null) }
    runOnUiThread { viewModel.loadTrips() }
    waitStepping { viewModel.uiStateView.value.upcomingData.orEmpty().any { it.pnr == "ABC123" } }
    val card = viewModel.uiStateView.value.upcomingData.orEmpty().single { it.pnr == "ABC123" }
    runOnUiThread { runBlocking { LoadUpcomingTripCoroutine(viewModel, card.tripsData!!)() } }
    waitForIdle()
    return viewModel
}

/** Opens My Trips, adds the stand-in's past trip PST456 (Khan) and opens its details; hands back My Trips' view model. */
fun AndroidComposeTestRule<*, MainActivity>.openPastTripPST456(): MyTripViewModel {
    val nav = StartApp().findNavController(activity)!!
    runOnUiThread { nav.navigate("My Trips") }
    waitForIdle()
    val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
    runBlocking { viewModel.myTripUseCase.retrieveTripDetails("PST456", null, "Khan", null, null) }
    runOnUiThread { viewModel.loadTrips() }
    waitStepping { viewModel.uiStateView.value.pastData.orEmpty().any { it.pnr == "PST456" } }
    val card = viewModel.uiStateView.value.pastData.orEmpty().single { it.pnr == "PST456" }
    runOnUiThread { runBlocking { LoadPastTripCoroutine(viewModel, card.tripsData!!)() } }
    waitForIdle()
    return viewModel
}
