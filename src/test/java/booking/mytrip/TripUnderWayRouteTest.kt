package booking.mytrip

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.mytrip.interactor.MyTripCheckInRoute
import app.mytrip.viewmodel.MyTripViewModel
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleMainLooper
import start.idleUntil

// A round trip under way (outbound landed, return still to fly), which My Trips lists as
// upcoming, opens as an upcoming trip whether My Trips is handed its PNR (the site's manage-booking
// link) or its details (Home's trip card, the scan hub).
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TripUnderWayRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper(30)

    @Test
    fun roundTripUnderWayOpensAsUpcoming() {
        OnBoardingRepository(RuntimeEnvironment.getApplication()).setUserOnBoarded(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val base = ViewModelProvider(activity)[BaseViewModel::class.java]
        // The link comes while Home shows, its splash gone (one that comes during the splash leaves
        // the start destination set, and a second hand-over to My Trips would not move the app).
        idleUntil { StartApp().findNavController(activity)?.currentDestination?.route == "Home" && !base.uiState.value.showSplashInHome }
        val navController = StartApp().findNavController(activity)!!
        val trips = ((activity.application as AIApplication).generatedComponent() as AppComponent).myTripUseCaseProvider.get()
        runBlocking { trips.retrieveTripDetails("RTN246", null, "Menon", null, null) }
        val detail = runBlocking { trips.getMyTripDetailData(trips.getTripData("RTN246")!!) }

        val link = Uri.parse("https://www.airline.example/in/en/manage/booking.html?pnr=RTN246")
        for (data in listOf<Any>(link, detail)) {
            if (data is Uri) controller.newIntent(Intent(Intent.ACTION_VIEW, data))
            else base.setUIStateStartDestinationAndData("my_trip", data)
            idleUntil { navController.currentDestination?.route == "My Trips" }
            val entry = navController.currentBackStackEntry!!
            assertEquals("My Trips", entry.destination.route)
            val viewModel = ViewModelProvider(entry.viewModelStore, entry.defaultViewModelProviderFactory)[MyTripViewModel::class.java]
            idleUntil { viewModel.uiStateView.value.route == MyTripCheckInRoute.UPCOMING_TRIP_DETAIL }
            assertEquals(MyTripCheckInRoute.UPCOMING_TRIP_DETAIL, viewModel.uiStateView.value.route)
            navController.popBackStack()
            idle()
        }
    }
}
