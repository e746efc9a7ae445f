package lounge

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeRecentAirport
import kotlinx.coroutines.flow.Flow

// Lounge finder use cases: search the Star Alliance airports with lounges, keep recent airports.
interface QuadeTraUseCase {
    suspend fun searchAirportLounge(searchString: String): Flow<Resource<LoungeAirport?>>
    suspend fun insertRecentAirportsToDB(airport: LoungeRecentAirport)
    suspend fun getLounges(searchString: String): Flow<Resource<LoungeAirport?>> = searchAirportLounge(searchString)
    suspend operator fun invoke(searchString: String): Flow<Resource<LoungeAirport?>> = searchAirportLounge(searchString)
}
