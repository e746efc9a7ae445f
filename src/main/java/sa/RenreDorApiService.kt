package sa

import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.request.MenuDetailRequest
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.core.models.response.MenuDetailsResponse
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenu
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightMenuRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** On-board dining: the menu codes of a flight per cabin, and the meals and drinks of a menu code. */
interface RenreDorApiService {
    @POST("mobile/api/dining/flight-menu")
    suspend fun getFlightMenu(@Body flightMenuRequest: FlightMenuRequest): FlightMenu

    @POST("mobile/api/dining/menu-details")
    suspend fun getFlightMenuDetails(@Body menuDetailRequest: MenuDetailRequest): MenuDetailsResponse
}
