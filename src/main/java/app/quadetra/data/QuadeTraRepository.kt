package app.quadetra.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.QuadeTraDetails
import kotlinx.coroutines.flow.Flow

// Lounge data: the lounge service and the recent-airport table.
interface QuadeTraRepository {
    fun getLoungeDetails(airportCode: String): Flow<Resource<QuadeTraDetails>>
    suspend fun deleteAirportDataFromRecentLounges(airportCode: String): Int
    fun searchLoungeAirports(search: String): Flow<Resource<LoungeAirport?>>
    suspend fun deleteOldEntries()
    suspend fun clearRecentAirports()
    suspend fun getRecentAirports(): List<LoungeRecentAirport>
    suspend fun insertRecentAirport(airport: LoungeRecentAirport)
}
