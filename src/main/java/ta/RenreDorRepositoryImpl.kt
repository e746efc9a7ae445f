package ta

import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

import qa.RenreDorRepository

import app.dalvoza.DiningMenuDao
import app.dalvoza.FlightRouteSearchDao
import app.dalvoza.MenuDrinksDao
import app.dalvoza.MenuDrinksItemsDao
import app.dalvoza.MenuMealCourseDao
import app.dalvoza.MenuMealCourseItemsDao
import app.dalvoza.MenuMealDao

import sa.RenreDorApiService

import app.dispatch.MultiTaskRunnable

class RenreDorRepositoryImpl(
    private val aiDataBase: AIDataBase,
    private val diningMenuDao: DiningMenuDao,
    private val flightRouteSearchDao: FlightRouteSearchDao,
    private val drinksItemMenuDao: MenuDrinksItemsDao,
    private val drinksMenuDao: MenuDrinksDao,
    private val menuMealCourseDao: MenuMealCourseDao,
    private val menuMealsCourseDetailsDao: MenuMealCourseItemsDao,
    private val menuMealsDao: MenuMealDao,
    private val renreDorApiService: RenreDorApiService
): RenreDorRepository {

    override suspend fun insertMenuDetailsToDB(menuItems: MenuDetails) {
        // runInTransaction blocks until every write commits, so it runs on IO and not on the
        // caller's thread.
        withContext(Dispatchers.IO) {
            // Stores the menu details in a single transaction
            aiDataBase.runInTransaction(MultiTaskRunnable(menuItems, 5, this@RenreDorRepositoryImpl))
        }
    }

    override suspend fun getFlightRouteSearchData(origin: String, destination: String): List<FlightRouteSearch> = withContext(Dispatchers.IO) {
        return@withContext flightRouteSearchDao.getRouteSearches(origin, destination)
    }

    override fun insertFlightRouteSearchData(flightRouteSearch: List<FlightRouteSearch>) {
        // This returns before the insert finishes. A failure never reaches the caller, and the new
        // scope is tied to no lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
           flightRouteSearchDao.insertRouteSearches(flightRouteSearch)
        }
    }

    override suspend fun getMenuDetailsByCode(menuCode: String) = withContext(Dispatchers.IO) {
        diningMenuDao.getAllDrinksType(menuCode)
    }

    override suspend fun getMenuDetailsByFlight(flightNumber: String) = withContext(Dispatchers.IO) {
        drinksItemMenuDao.getDrinksItemList(flightNumber)
    }

    /**
     * flowOn moves only the upstream API call onto IO. The collector keeps its own context.
     */
    override fun getFlightMenuDetails(menuDetailRequest: MenuDetailRequest) = networkBoundResource {
        renreDorApiService.getFlightMenuDetails(menuDetailRequest)
    }.flowOn(Dispatchers.IO)

    override fun getFlightMenu(flightMenuRequest: FlightMenuRequest) = networkBoundResource {
        renreDorApiService.getFlightMenu(flightMenuRequest)
    }.flowOn(Dispatchers.IO)

    override suspend fun getMenuMealsCourse(menuCode: String) = withContext(Dispatchers.IO) {
        menuMealsCourseDetailsDao.getMealsCourseDetails(menuCode)
    }

    override suspend fun getDrinksMenu(menuCode: String) = withContext(Dispatchers.IO) {
        menuMealsDao.getMealsCourse(menuCode)
    }

    override suspend fun getDiningMenu(flightNumber: String) = withContext(Dispatchers.IO) {
        drinksMenuDao.getAllMealsType(flightNumber)
    }

    override suspend fun doesMenuFlightAvailable(
        flightNumber: String,
        category: String
    ): Int = withContext(Dispatchers.IO) {
       // A count of zero means no matching route search is stored, so callers test it against zero
       // instead of using a Boolean.
       return@withContext flightRouteSearchDao.countRouteSearches(flightNumber, category)
    }

    override suspend fun doesMenuCodeExist(menuCode: String): Int = withContext(Dispatchers.IO){
        // Any count above zero means menu rows for this code are already stored.
        return@withContext diningMenuDao.countMenusByCode(menuCode)
    }
}
