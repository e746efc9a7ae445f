package domain

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.EmailApiResponse
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixResponse
import kotlinx.coroutines.flow.Flow

/** Flight-disruption statement: verify that a flight was disrupted, then e-mail the statement. */
interface FlightDisruptionRepository {
    fun emailDisruptionStatement(email: String, request: RenriTixRequest): Flow<Resource<EmailApiResponse>>

    fun verifyAndRetrieve(request: RenriTixRequest): Flow<Resource<RenriTixResponse>>
}
