package p7

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sa.RenreDorApiService

@RunWith(RobolectricTestRunner::class)
class DiningMenuTest {
    @Before
    fun setUp() = P7Backend.start()

    @After
    fun tearDown() = P7Backend.stop()

    // I2: the menu codes of a flight per cabin, then the meals of the business-class code
    @Test
    fun flightMenuPerCabinThenMealsOfAMenuCode() = runBlocking {
        val api = P7Backend.service<RenreDorApiService>()
        // the date is sent the way the menu use case formats it, yyyyMMddHHmmss
        val menu = api.getFlightMenu(FlightMenuRequest("AI865", "DEL", "BOM", "20261214000000", cabinClass = "Business"))
        val route = menu.data!!.single()!!
        assertEquals(listOf("J-DELBOM-BF"), route.businessClassMenuCodes)
        assertEquals(emptyList<String>(), route.premiumEconomyClassMenuCodes)

        val details = api.getFlightMenuDetails(MenuDetailRequest("J-DELBOM-BF")).data!!.single()
        val courses = details.meals!!.single().courses!!
        assertEquals(listOf("Starter", "Main"), courses.keys.toList())
        // in the forms the menu's meal icon draws (MealCategoryIcon: Veg, NonVeg, Vegan)
        assertEquals(listOf("NonVeg", "Veg"), courses.getValue("Main").mapNotNull { it.mealCategory }.sorted())

        // no dining service on a flight without a menu
        val none = api.getFlightMenu(FlightMenuRequest("AI503", "DEL", "BLR", "20261214000000"))
        assertEquals(0, none.data!!.size)
        assertEquals(404, none.status)
    }
}
