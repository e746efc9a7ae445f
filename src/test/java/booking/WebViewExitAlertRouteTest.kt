package booking

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import backend.BackendStub
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleExternalRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleRoute
import com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels.FlightScheduleViewModel
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination.goToManageBookingWebViewScreen
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleTravelData
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.helper.enums.TripType
import com.solvotia.airindia.ui.ui.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartApp
import start.waitStepping
import java.time.LocalDate
import java.time.ZoneId

// Leaving a booking, manage-booking or payment page by back asks first: each web view's exit flag was dropped
// when its call was mapped to WebView's names, so back left the page at once.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
class WebViewExitAlertRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun open(route: String): NavController {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.navigate(route) }
        compose.waitStepping { nav.currentBackStackEntry?.destination?.route == route }
        return nav
    }

    private inline fun <reified T : androidx.lifecycle.ViewModel> NavController.viewModel(): T {
        compose.waitStepping { currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith(T::class.java.name) } }
        return ViewModelProvider(currentBackStackEntry!!)[T::class.java]
    }

    private fun backAsksFirst() {
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText(compose.activity.getString(R.string.web_exit_title)).assertExists()
    }

    @Test
    fun leavingTheScheduleBookingSiteAsksFirst() {
        open("Flight Schedule").viewModel<FlightScheduleViewModel>().setSelectedRouteAndData(FlightScheduleRoute.WEB_VIEW, null)
        backAsksFirst()
    }

    // The schedule's "Book flight" hands its trip to the booking interactor, whose search opens its own web view
    @Test
    fun leavingTheBookingSiteOpenedFromTheScheduleAsksFirst() {
        val nav = open("Flight Schedule")
        val day = LocalDate.now().plusDays(10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val trip = FlightScheduleTravelData(TripType.ONE_WAY, AirportDetails(airportCode = "DEL", countryCode = "IN"), AirportDetails(airportCode = "BOM", countryCode = "IN"), day to null)
        nav.viewModel<FlightScheduleViewModel>().setExternalRouteAndData(FlightScheduleExternalRoute.BOOK_FLIGHT, trip)
        val booking = nav.viewModel<BookFlightViewModel>()
        compose.waitStepping { booking.uiState.value.webViewData != null }
        backAsksFirst()
    }

    @Test
    fun leavingTheManageBookingSiteAsksFirst() {
        val nav = StartApp().findNavController(compose.activity)!!
        compose.runOnUiThread { nav.goToManageBookingWebViewScreen("ABC123", "Manage booking", "SHARMA") }
        backAsksFirst()
    }

    @Test
    fun leavingThePointsPaymentAsksFirst() {
        open("Loyalty").viewModel<LandingScreenViewModel>().setSelectedExternalRouteAndDate(LoyaltyRouteExternal.BILLING, "<html></html>" to null)
        backAsksFirst()
    }
}
