package app.bookflight.domain

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType

// Flight booking use cases: class types, the booking form, recent searches and the booking-site links.
interface BookFlightContract {
    suspend fun getClassTypes(): List<ClassType>
    suspend fun saveAirportList(airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>?)
    suspend fun saveFlightSearch( airportList: ArrayList<Pair<AirportDetails?, AirportDetails?>>? )
    suspend fun saveClassTypes(classTypes: List<ClassType>?)
}
