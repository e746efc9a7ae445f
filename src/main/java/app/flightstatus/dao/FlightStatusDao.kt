package app.flightstatus.dao

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import kotlinx.coroutines.flow.Flow

/**
 * Recent flight-status searches. The interface offers a watched list, a single insert, and deletes
 * by one or several recentID values.
 */
interface FlightStatusDao {

    fun getRecentSearches(): Flow<List<RecentFlightStatus>>

    suspend fun insertRecentSearch(recentFlightStatus: RecentFlightStatus)

    suspend fun deleteLastFlightRecentSearchDetail(recentID: String)

    /**
     * Although the parameter name is singular, this takes a list. Each id becomes one bound
     * placeholder.
     */
    suspend fun deleteMultipleFlightSearchDetails(recentID: List<String>)
}
