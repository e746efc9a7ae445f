package app.airport.dao

import com.solvotia.airindia.ui.core.data.models.searchdata.OriginBasedDestinations

/**
 * insert completes through $completion, while getByOriginAirportCode returns its result directly.
 */
interface OriginBasedDestinationsDao {
    suspend fun insert(entity: OriginBasedDestinations)
    fun getByOriginAirportCode(originAirportCode: String): OriginBasedDestinations?
}
