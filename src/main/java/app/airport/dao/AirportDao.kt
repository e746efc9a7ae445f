package app.airport.dao

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.features.settings.data.model.CountryDetails
import kotlinx.coroutines.flow.Flow

/**
 * Lookups are by airport code. The Flow observers take no continuation, while the async writes and
 * getPopularAirports do.
 */
interface AirportDao {
    suspend fun deleteByCode(code: String)
    fun getAirportCity(code: String?): String
    fun getCountryCode(code: String): String
    fun getGroupCode(code: String?): String
    fun getPortraitImageUrl(code: String): String
    suspend fun getPopularAirports(): List<String>
    suspend fun insert(airportDetails: AirportDetails)
    fun observeAirport(code: String): Flow<AirportDetails?>
    fun observeAll(): Flow<List<AirportDetails>>
    fun observeByCodes(codes: List<String>): Flow<List<AirportDetails>>
    fun observePopular(): Flow<List<CountryDetails>>

    /**
     * Unlike updateAll, this takes no continuation and returns nothing.
     */
    fun saveAll(airports: ArrayList<String>)
    suspend fun updateAll(airports: ArrayList<AirportDetails>)
}
