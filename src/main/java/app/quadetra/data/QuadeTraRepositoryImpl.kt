/*
 * Implements the lounge repository with two sources: lounge API calls wrapped by
 * networkBoundResource, and a DAO holding recent airports. Every DAO call runs inside
 * withContext(Dispatchers.IO), so suspending callers on other dispatchers are not blocked. The
 * API-backed methods are not suspend and just return whatever networkBoundResource builds.
 */
package app.quadetra.data

import app.quadetra.api.LoungeApi
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lounge.LoungeRecentAirportDao

class QuadeTraRepositoryImpl(
    private val quadeTraApiService: LoungeApi,
    private val loungeRecentAirportDao: LoungeRecentAirportDao,
): QuadeTraRepository {

    override fun getLoungeDetails(
        airportCode: String
    ) = networkBoundResource {
        quadeTraApiService.getLoungeDetails(airportCode)
    }

    override suspend fun deleteAirportDataFromRecentLounges(
        airportCode: String
    ): Int = withContext(Dispatchers.IO) {
        // Returns the DAO's Int result unchanged.
        loungeRecentAirportDao.deleteByAirportCode(airportCode)
    }

    override fun searchLoungeAirports(
        search: String
    ) = networkBoundResource<LoungeAirport?> {
        quadeTraApiService.searchAirports(search)
    }

    override suspend fun deleteOldEntries() = withContext(Dispatchers.IO) {
        loungeRecentAirportDao.deleteOldEntries()
    }

    override suspend fun clearRecentAirports() {
        withContext(
            Dispatchers.IO
        ){
            loungeRecentAirportDao.clearRecentAirports()
        }
    }
    override suspend fun getRecentAirports(): List<LoungeRecentAirport> = withContext(Dispatchers.IO) {
        // Passes 5 to the DAO, then filterIsInstance keeps only LoungeRecentAirport elements,
        // dropping nulls or any other types from the returned list.
        loungeRecentAirportDao.getRecentAirports(5).filterIsInstance<LoungeRecentAirport>()
    }

    override suspend fun insertRecentAirport(
        airport: LoungeRecentAirport
    ) {
        withContext(
            Dispatchers.IO
        ){
            loungeRecentAirportDao.insert(airport)
        }
    }

}
