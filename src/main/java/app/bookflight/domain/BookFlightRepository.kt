package app.bookflight.domain

import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionData
import com.solvotia.airindia.ui.features.bookflight.core.models.CategoryWithConcessionType
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionsTypesResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails
import kotlinx.coroutines.flow.Flow
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails

// Flight booking data: the class and concession tables, recent searches and the booking services.
interface BookFlightRepository {
    fun refreshBookings(progress: Int)
    fun refreshAll()
    fun saveSyncTime(time: Long, index: Int)
    suspend fun saveBookingList(bookings: ArrayList<ClassType>)
    fun observeClassTypes(): Flow<Resource<List<ClassType>>>
    fun observeConcessionTypes(): Flow<List<CategoryWithConcessionType>>
    fun getLoyaltyBookingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>>
    fun getBookFlightData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>>
    fun getFlightBookingDataFromServer(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>>
    fun getCashPlusPointsMarketingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>>
    suspend fun getClassTypeByName(name: String): ClassType?
    suspend fun getClassTypesFromDB(): List<ClassType>
    fun saveFlightBookingDetails(details: FlightBookingDetails)
    fun getClassTypesFromServer(params: Map<String, String>): Flow<Resource<List<ClassType>>>
    suspend fun saveBookingItems( bookings: ArrayList<ClassType>? )
    suspend fun getConcessionTypesFromServerAndInsertToDb()
    fun observeBookingsFromDb(): Flow<ArrayList<FlightBookingDetails>>
    fun getVoucherMarketingData(params: Map<String, String>): Flow<Resource<BookFlightMarketingResponse>>
    suspend fun saveFlightSearch(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>)
}
