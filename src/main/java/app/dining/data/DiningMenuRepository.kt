package app.dining.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetails
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetailsResponse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.Data
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightRouteSearch
import kotlinx.coroutines.flow.Flow

/** The dining menus as the screens and trips ask for them. */
interface DiningMenuRepository {
    suspend fun fetchMenuDetails(menuDetailRequest: MenuDetailRequest): Flow<Resource<MenuDetailsResponse>>
    suspend fun fetchFlightMenu(flightMenuRequest: FlightMenuRequest): Flow<Resource<FlightMenu>>
    suspend fun fetchMenuByCode(menuCode: String): Int
    suspend fun fetchMenuForFlight(flightNumber: String, flightDate: String): Int
    fun flattenToStrings(code: Any?): List<String>
    suspend fun saveMenuData(menuResponseData: List<Data>?, menuRequest: FlightMenuRequest)
    suspend fun saveMenuDetails(menuDetails: MenuDetails)
    suspend fun searchFlightRoutes(origin: String?, destination: String?): List<FlightRouteSearch>
}
