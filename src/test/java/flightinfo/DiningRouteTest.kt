package flightinfo

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.gartetia.AppNavigationTarget
import app.mytrip.usecase.MyTripUseCase
import app.renredor.FlightMenuRoutine
import app.renredor.RenreDorViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.Course
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.Meal
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.ui.BaseViewModel
import com.solvotia.airindia.ui.ui.MainActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.startMainActivity
import start.idleMainLooper
import start.idleUntil

// From the start: the nav host's "Dining Experience" route opens the dining screens; asking
// for a flight's menu (what the flight-number tab's View Menu does) gives its cabins' menu codes,
// and a cabin's codes give its meals.
@RunWith(RobolectricTestRunner::class)
@Config(application = com.solvotia.airindia.ui.AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DiningRouteTest {
    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    private fun idle() = idleMainLooper()

    @Test
    fun diningRouteShowsTheMenuOfAFlight() {
        val (activity, navController) = startMainActivity()
        navController.navigate("Dining Experience")
        idle()

        val entry = navController.currentBackStackEntry!!
        assertEquals("Dining Experience", entry.destination.route)
        val viewModel = ViewModelProvider(entry)[RenreDorViewModel::class.java]
        assertEquals(AppNavigationTarget.DINNING_EXPERIENCE, viewModel.uiState.value.route)

        // The screen's navigation to the detail target: the route, then the menu of the flight.
        val request = FlightMenuRequest("AI865", "DEL", "BOM", "2026-12-14", cabinClass = "business")
        viewModel.updateRoute(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, request)
        runBlocking { FlightMenuRoutine(viewModel, request).execute() }
        val details = viewModel.uiState.value.renreDorDetailsList!!.single()
        assertEquals("DEL", details.flightListDetails?.departureCode)
        val cabins = details.flightCabinClassWithMenuCode!!.filterValues { it.isNotEmpty() }
        assertEquals(listOf("Economy", "Business"), cabins.keys.map { it.cabinClass })
        fun meals() = viewModel.uiState.value.flightMenuUIData.orEmpty().values.flatMap { it.cusines.orEmpty().values.flatten() }

        // The fetched flight opens with the meals of its first cabin loaded.
        repeat(10) { if (meals().isEmpty()) idle() }
        assertTrue(meals().toString(), meals().any { it.mealName == "Masala omelette" })

        // Picking the business cabin loads the meals of its menu codes.
        viewModel.getFlightMenuDetails(cabins.entries.single { it.key.cabinClass == "Business" }.value)
        repeat(10) { if (meals().none { it.mealName == "Eggs Benedict" }) idle() }
        val meals = meals()
        assertTrue(meals.toString(), meals.any { it.mealName == "Eggs Benedict" })
        // each dish keeps its veg / non-veg mark, the type the meal's icon is drawn from
        assertEquals("NonVeg", meals.single { it.mealName == "Eggs Benedict" }.mealType)
    }

    // Opened by a push or link over Home: back from the dining screen leaves one Home, with no
    // dining screen behind it
    @Test
    fun backFromALinkedDiningScreenLeavesOneHome() {
        val (activity, navController) = startMainActivity()
        if (navController.currentBackStackEntry!!.destination.route != "Home") navController.navigate("Home")
        idle()
        navController.navigate("Dining Experience")
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil(5_000) { navController.currentBackStackEntry?.destination?.route == "Home" }

        val routes = navController.currentBackStack.value.map { it.destination.route }
        assertEquals("Home", routes.last())
        assertEquals(1, routes.count { it == "Home" })
        assertFalse("Dining Experience" in routes)
    }

    // A stored menu is read back with its meal's courses in the menu's order
    @Test
    fun storedMenuKeepsItsCourseOrder() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val useCase = component.renreDorUseCase.get()
        val dish = listOf(Course("Dish", null, "Veg", null))
        val courses = linkedMapOf("Starter" to dish, "Soup" to dish, "Main" to dish)
        runBlocking {
            useCase.saveMenuDetails(MenuDetails(null, "J-ORDER", null, null, listOf(Meal("Lunch", courses)), null))
            assertEquals(listOf("Starter", "Soup", "Main"), useCase.getMealDetailsMap("J-ORDER").values.single().cusines!!.keys.toList())
        }
    }

    // The menus that a refreshed trip's legs ask for (loadFlightMenus) are stored, so the
    // dining screen reads their meals without the back end
    @Test
    fun menusFetchedForATripAreStored() {
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val trips = component.myTripUseCaseProvider.get() as MyTripUseCase
        runBlocking {
            trips.collectMenuDetails(arrayListOf("J-DELBOM-BF"))
            BackendStub.stop()
            val dishes = try {
                component.renreDorUseCase.get().getMealDetailsMap("J-DELBOM-BF").values.flatMap { it.cusines.orEmpty().values.flatten() }
            } finally {
                BackendStub.start() // back for the class's other tests
            }
            assertTrue(dishes.toString(), dishes.any { it.mealName == "Eggs Benedict" })
        }
    }

    // The pre-flight pop-up over the app shows the menu of the next leg (a single leg goes
    // straight to its menu detail).
    @Test
    fun flightMenuPopupShowsTheMenuOfTheNextLeg() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val leg = Legs(boundId = "1", myTripReference = "ABC123", departureCode = "DEL", departureDate = "20261214090000",
            departureDateUTC = "20261214033000", arrivalCode = "BOM", arrivalDate = "20261214111000",
            arrivalDateUTC = "20261214054000", flightNumber = "865", airlineCode = "AI", statusCode = "HK", bookingClass = "business")
        // BaseViewModel's rule for showing it: the leg's cabin, named by formatCurrency, has menu codes
        val component = ApplicationProvider.getApplicationContext<AIApplication>().generatedComponent() as AppComponent
        val cabin = component.appUseCase.get().formatCurrency(classType = "business")
        val menuUseCase = component.renreDorFlightMenuUseCase.get()
        // the first ask stores the flight's routes without waiting for the insert; the second reads them
        runBlocking { menuUseCase.isFlightMenuAvailable(leg, cabin) }
        idle()
        assertTrue(runBlocking { menuUseCase.isFlightMenuAvailable(leg, cabin) })
        ViewModelProvider(activity)[BaseViewModel::class.java]._uiState.update { it.copy(leg = leg, showFlightMenuPopup = true) }
        val viewModel = ViewModelProvider(activity)[RenreDorViewModel::class.java]
        repeat(10) { if (viewModel.uiState.value.renreDorDetailsList == null) idle() }

        val state = viewModel.uiState.value
        assertEquals(AppNavigationTarget.DINNING_EXPERIENCE_DETAIL, state.route)
        assertEquals(FlightMenuRequest("AI865", "DEL", "BOM", "2026-12-14", cabinClass = "business"), state.data)
        assertEquals("AI865", state.renreDorDetailsList!!.single().flightListDetails?.flightNumber)
    }
}
