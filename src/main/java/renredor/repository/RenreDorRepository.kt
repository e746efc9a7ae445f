package renredor.repository

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetailsResponse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch
import kotlinx.coroutines.flow.Flow

/** On-board dining: the menus of a flight from the server, kept in the store by menu code. */
interface RenreDorRepository {
    suspend fun saveMenuDetails(menuDetails: MenuDetails)
    fun fetchMenuDetails(request: MenuDetailRequest): Flow<Resource<MenuDetailsResponse>>
    fun fetchFlightMenu(request: FlightMenuRequest): Flow<Resource<FlightMenu>>
    /** How many stored menus carry this code. */
    suspend fun fetchMenuByCode(menuCode: String): Int
    /** How many stored route searches there are for this flight and day. */
    suspend fun fetchMenuForFlight(flightNumber: String, flightDate: String): Int
    suspend fun searchFlightRoutes(flightNumber: String, flightDate: String): List<FlightRouteSearch>
    fun insertFlightRouteSearches(flightRouteSearch: List<FlightRouteSearch>)
    suspend fun fetchDrinks(menuCode: String): List<MenuDrinks>
    suspend fun fetchDrinkItems(drinksId: String): List<MenuDrinksItems>
    suspend fun fetchMeals(menuCode: String): List<MenuMeal>
    suspend fun fetchMealCourses(mealId: String): List<MenuMealCourse>
    suspend fun fetchMealCourseItems(mealCourseId: String): List<MenuMealCourseItems>
}
