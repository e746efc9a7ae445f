/*
 * Caches in-flight dining menus and flight route searches in the local database and fetches menus
 * from the remote service. saveMenuDetails flattens a fetched menu into a tree of rows, each child
 * keyed by its parent's generated id. The fetch methods read that tree back one level at a time:
 * drinks and meals by menu code, drink items by drinks id, courses by meal id, items by course id.
 * Database work runs on the IO dispatcher, and the two remote calls return flows whose upstream
 * work also runs there.
 */
package ta

import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.DiningMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinks
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDrinksItems
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMeal
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuMealCourseItems
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

import renredor.repository.RenreDorRepository

import app.dalvoza.DiningMenuDao
import app.dalvoza.FlightRouteSearchDao
import app.dalvoza.MenuDrinksDao
import app.dalvoza.MenuDrinksItemsDao
import app.dalvoza.MenuMealCourseDao
import app.dalvoza.MenuMealCourseItemsDao
import app.dalvoza.MenuMealDao

import sa.RenreDorApiService

class RenreDorRepositoryImpl(
    private val aiDataBase: AIDataBase,
    val diningMenuDao: DiningMenuDao,
    private val flightRouteSearchDao: FlightRouteSearchDao,
    val drinksItemMenuDao: MenuDrinksItemsDao,
    val drinksMenuDao: MenuDrinksDao,
    val menuMealCourseDao: MenuMealCourseDao,
    val menuMealsCourseDetailsDao: MenuMealCourseItemsDao,
    val menuMealsDao: MenuMealDao,
    private val renreDorApiService: RenreDorApiService
): RenreDorRepository {

    override suspend fun saveMenuDetails(menuDetails: MenuDetails) {
        // Inside runInTransaction, an exception from any insert rolls back every row written so
        // far, so a partly saved menu is never left behind.
        withContext(Dispatchers.IO) {
            // Stores the menu details in a single transaction: the menu, its drinks and
            // beverages, its meals, their courses and the courses' items. Each parent's row id
            // keys its children, and the list index is the order.
            aiDataBase.runInTransaction {
                val m = menuDetails
                // The menu row is written only when menuCode is present; drinks and meals are
                // still stored, carrying a null menu code.
                m.menuCode?.let { diningMenuDao.insertMenu(DiningMenu(it)) }
                // The order comes from the position in this fixed list, so Drinks is always 0 and
                // Beverages 1. When drinks is null, only a Beverages group is stored, and it still
                // has order 1.
                listOf("Drinks" to m.drinks?.map { it.name }, "Beverages" to m.beverages?.map { it.name })
                    .forEachIndexed { order, (title, names) ->
                        if (names != null) {
                            // The id returned by the insert is narrowed to Int and keys every item
                            // of this group.
                            val drinksId = drinksMenuDao.insert(MenuDrinks(menuCode = m.menuCode, title = title, order = order)).toInt()
                            names.forEachIndexed { index, name ->
                                drinksItemMenuDao.insert(MenuDrinksItems(drinksId = drinksId, name = name, order = index))
                            }
                        }
                    }
                m.meals?.forEachIndexed { index, meal ->
                    val mealId = menuMealsDao.insert(MenuMeal(menuCode = m.menuCode, mealType = meal.mealType, order = index)).toInt()
                    // Course order follows the map's iteration order. Each key becomes the course
                    // title and each value supplies that course's items.
                    meal.courses?.entries?.forEachIndexed { courseIndex, entry ->
                        val courseId = menuMealCourseDao.insert(MenuMealCourse(mealId = mealId, order = courseIndex, title = entry.key)).toInt()
                        entry.value.forEachIndexed { itemOrder, course ->
                            menuMealsCourseDetailsDao.insert(
                                MenuMealCourseItems(
                                    mealCourseId = courseId, name = course.name, type = course.mealCategory,
                                    order = itemOrder, serveInstructions = course.serveInstruction
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun searchFlightRoutes(flightNumber: String, flightDate: String): List<FlightRouteSearch> = withContext(Dispatchers.IO) {
        // filterIsInstance keeps only FlightRouteSearch elements, dropping any nulls the DAO
        // returns; the other fetch methods filter the same way.
        return@withContext flightRouteSearchDao.getRouteSearches(flightNumber, flightDate).filterIsInstance<FlightRouteSearch>()
    }

    override fun insertFlightRouteSearches(flightRouteSearch: List<FlightRouteSearch>) {
        // The method returns before the rows are written. A searchFlightRoutes call made right
        // after it may not see them yet, and errors never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
           flightRouteSearchDao.insertRouteSearches(flightRouteSearch)
        }
    }

    override suspend fun fetchDrinks(menuCode: String) = withContext(Dispatchers.IO) {
        drinksMenuDao.getDrinksByMenuCode(menuCode).filterIsInstance<MenuDrinks>()
    }

    override suspend fun fetchDrinkItems(drinksId: String) = withContext(Dispatchers.IO) {
        drinksItemMenuDao.getItemsByDrinksId(drinksId).filterIsInstance<MenuDrinksItems>()
    }

    /**
     * The request runs inside networkBoundResource, and flowOn moves that upstream work to IO
     * while collectors stay on their own dispatcher.
     */
    override fun fetchMenuDetails(request: MenuDetailRequest) = networkBoundResource {
        renreDorApiService.getFlightMenuDetails(request)
    }.flowOn(Dispatchers.IO)

    override fun fetchFlightMenu(request: FlightMenuRequest) = networkBoundResource {
        renreDorApiService.getFlightMenu(request)
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchMealCourseItems(mealCourseId: String) = withContext(Dispatchers.IO) {
        menuMealsCourseDetailsDao.getItemsByCourseId(mealCourseId).filterIsInstance<MenuMealCourseItems>()
    }

    override suspend fun fetchMealCourses(mealId: String) = withContext(Dispatchers.IO) {
        menuMealCourseDao.getCoursesByMealId(mealId).filterIsInstance<MenuMealCourse>()
    }

    override suspend fun fetchMeals(menuCode: String) = withContext(Dispatchers.IO) {
        menuMealsDao.getMealsByMenuCode(menuCode).filterIsInstance<MenuMeal>()
    }

    /**
     * Despite the name, this returns how many route searches are cached for the flight and date,
     * not menu data; zero means none are stored.
     */
    override suspend fun fetchMenuForFlight(
        flightNumber: String,
        flightDate: String
    ): Int = withContext(Dispatchers.IO) {
       return@withContext flightRouteSearchDao.countRouteSearches(flightNumber, flightDate)
    }

    /**
     * Counts cached menu rows with this code rather than loading the menu.
     */
    override suspend fun fetchMenuByCode(menuCode: String): Int = withContext(Dispatchers.IO){
        return@withContext diningMenuDao.countMenusByCode(menuCode)
    }
}
