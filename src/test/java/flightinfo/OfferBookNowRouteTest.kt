package flightinfo

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleUntil
import start.onboardedOnline
import start.pauseFrames

// "Book now" on a booking offer opened from its push opens Book Flight on the offer's route;
// its banner there opens the offer's page.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OfferBookNowRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @After
    fun forgetToken() {
        app.datastore.PreferenceStore(ApplicationProvider.getApplicationContext<AIApplication>()).fcmToken = ""
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun bookNowOpensBookFlightWithTheOffersAirports() {
        val context = ApplicationProvider.getApplicationContext<AIApplication>()
        onboardedOnline(context, "device-10")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = { StartApp().findNavController(controller.get())!! }
        idleUntil { nav().currentBackStackEntry?.destination?.route == "Home" }
        pauseFrames() // the offer shows a looping Lottie loader while it loads
        // the offer's airports, as the master-data sync stores them
        runBlocking { (context.generatedComponent() as AppComponent).airportDao.get().updateAll(arrayListOf(
            AirportDetails("Delhi", "DEL", "IN", "India"), AirportDetails("London", "LHR", "GB", "United Kingdom"))) }

        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("id", "102"))
        val clickable = { label: String ->
            root(controller.get().window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
        }
        val bookNow = { clickable(context.getString(R.string.book_now)) }
        idleUntil { bookNow() != null }
        bookNow()!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { nav().currentBackStackEntry?.destination?.route == "Book Flight" }

        val entry = nav().currentBackStackEntry!!
        assertEquals("Book Flight", entry.destination.route)
        val store = entry.viewModelStore
        idleUntil { store.keys().any { it.endsWith("BookFlightViewModel") } }
        val viewModel = store.keys().map { store[it] }.filterIsInstance<BookFlightViewModel>().single()
        idleUntil { viewModel.uiState.value.flightBookingDetails.airportList?.firstOrNull()?.second != null }
        val airports = viewModel.uiState.value.flightBookingDetails.airportList?.single()
        assertEquals("DEL" to "LHR", airports?.first?.airportCode to airports?.second?.airportCode)
        assertEquals("LDNSUMMER", viewModel.uiState.value.flightBookingDetails.promoCode)

        // The offer's banner over the destination opens its campaign page.
        idleUntil { clickable("London for the summer") != null }
        clickable("London for the summer")!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { nav().currentBackStackEntry?.destination?.route?.startsWith("Web View") == true }
        assertEquals("https://www.carrier.example/in/en/offers/london.html", nav().currentBackStackEntry?.arguments?.getString("url"))
    }
}
