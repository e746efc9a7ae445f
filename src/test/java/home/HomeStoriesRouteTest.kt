package home

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.onboarding.OnBoardingRepository
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.presentation.viewmodels.BookFlightViewModel
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.features.home.presentation.viewmodels.HomeViewModel
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.StartApp
import start.idleMainLooper
import start.idleUntil

// Home's popular destinations (with the fares fetched for them) open their story viewer, grid and detail and hand a route to Book Flight; an explore-the-country story opens its detail page with the CMS's details.
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeStoriesRouteTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private lateinit var activity: MainActivity


    /** Home's entry, once its view model holds the home sections. */
    private fun openHome(): androidx.navigation.NavBackStackEntry {
        val app = ApplicationProvider.getApplicationContext<AIApplication>()
        OnBoardingRepository(app).setUserOnBoarded(true)
        runBlocking {
            (app.generatedComponent() as AppComponent).airportDao.get()
                .updateAll(arrayListOf(AirportDetails("Delhi", "DEL", "IN", "India"), AirportDetails("Agra", "AGR", "IN", "India")))
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entry = { StartApp().findNavController(activity)?.currentBackStackEntry?.takeIf { it.destination.route == "Home" } }
        // A cold start under load can pass the default 20 s.
        idleUntil(60_000) { entry()?.let { ViewModelProvider(it)[HomeViewModel::class.java].getUiState().value.exploreIndiaList } != null }
        return entry()!!
    }

    private fun step(times: Int = 10) = idleMainLooper(times)

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun base() = ViewModelProvider(activity as ComponentActivity)[BaseViewModel::class.java].uiState.value

    @Test
    fun popularDestinationStoryGridAndDetailLeadToBooking() {
        val entry = openHome()
        val home = ViewModelProvider(entry)[HomeViewModel::class.java]
        idleUntil { home.getUiState().value.popularDestinationFareResponse != null }
        // The lowest fares from Delhi to the discover cards' airports (Mumbai's card shows its total; Goa has none)
        val fares = home.getUiState().value.popularDestinationFareResponse!!.data!!
        assertEquals(listOf("BOM", "GOI"), home.getUiState().value.discoverDestinationsData!!.map { it.discoverDestinationApiData?.toAirport })
        assertEquals(listOf(Triple("BOM", "INR", "4980")), fares.map { Triple(it.destination?.airportCode, it.price?.currency, it.price?.total) })

        // A destination's story opens the viewer at it, which hides the bottom bar
        val dubai = home.getUiState().value.filterPopularDestinations.first { it.city == "Dubai" }
        home.setSelectedRouteAndData(HomeRoute.POPULAR_DESTINATION_STORY_VIEWER, dubai.id)
        step()
        assertFalse(base().bottomNavigationVisibility)
        // Its close button shows the close icon and goes back to Home
        val close = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { "Close" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        step()
        assertEquals(HomeRoute.HOME, home.getUiState().value.route)

        // "View all" opens the grid, a grid tile opens the destination's detail, an origin there books it
        home.setSelectedRouteAndData(HomeRoute.POPULAR_DESTINATIONS_GRID, null)
        step()
        home.setSelectedRouteAndData(HomeRoute.POPULAR_DESTINATION_DETAILS, dubai.id)
        step()
        home.setExternalRouteAndData(HomeRoute.BOOK_FLIGHT, Pair(dubai.fromAirports.first().code, dubai.destinationAirport.code))
        val booking = {
            entry.viewModelStore.keys().takeIf { keys -> keys.any { BookFlightViewModel::class.java.name in it } }
                ?.let { ViewModelProvider(entry)[BookFlightViewModel::class.java].uiState.value.flightBookingDetails?.airportList?.firstOrNull() }
        }
        idleUntil { booking()?.first != null }
        assertEquals("DEL", booking()?.first?.airportCode)
    }

    @Test
    fun exploreStoryOpensItsDetailPage() {
        val entry = openHome()
        val home = ViewModelProvider(entry)[HomeViewModel::class.java]
        val story = home.getUiState().value.exploreIndiaList!!.single()
        home.setSelectedRouteAndData(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN, story)
        step()
        // The detail page shows over a transparent status bar with no toolbar
        assertEquals(HomeRoute.EXPLORE_INDIA_DETAIL_SCREEN, home.getUiState().value.route)
        assertFalse(base().toolbarVisibility)
        assertEquals(AiTransparent, base().statusBarColor)
        // It shows the story's nearest airport by city and code
        val texts = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Agra (AGR)" in texts)
    }
}
