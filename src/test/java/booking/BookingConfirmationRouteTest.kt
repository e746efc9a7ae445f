package booking

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.mytrip.viewmodel.MyTripViewModel
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.presentation.JavaScriptInterface
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightRoute
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping

// Through the booking page's bridge: the confirmation the page hands to AndroidInterface.sendTripData
// is stored as a trip, and leaving the page then opens My Trips with it.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class BookingConfirmationRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    @Test
    fun confirmedBookingIsStoredAndLeavingOpensItInMyTrips() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate("Book Flight") }
        compose.waitStepping { nav.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("BookFlightViewModel") } }
        val booking = ViewModelProvider(nav.currentBackStackEntry!!)[BookFlightViewModel::class.java]
        compose.runOnUiThread { booking.setRouteAndData(BookFlightRoute.WEB_VIEW, null) }
        compose.waitStepping { views(compose.activity.window.decorView).any { it is WebView } }
        val page = views(compose.activity.window.decorView).filterIsInstance<WebView>().first()

        val bridge = shadowOf(page).getJavascriptInterface("AndroidInterface") as JavaScriptInterface
        bridge.sendTripData("""{"action":"PAGE_TRIP_DATA","data":{"pageTripData":{"id":"ABC123","travelers":[{"names":[{"firstName":"ASHA","lastName":"SHARMA"}]}]}}}""")
        val component = (compose.activity.application as AIApplication).generatedComponent() as AppComponent
        val trips = (ViewModelProviderModule(component, null, SavedStateHandle()).myTripProvider.get() as MyTripViewModel).myTripUseCase
        compose.waitStepping { runBlocking { trips.getTripData("ABC123") } != null }

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.web_exit_leave)).performClick()
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == "My Trips" }
        compose.waitStepping { nav.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith("MyTripViewModel") } }
        val myTrips = ViewModelProvider(nav.currentBackStackEntry!!)[MyTripViewModel::class.java]
        compose.waitStepping { (myTrips.uiStateView.value.upcomingData.orEmpty() + myTrips.uiStateView.value.pastData.orEmpty()).any { it.pnr == "ABC123" } }
    }
}
