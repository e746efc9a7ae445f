package baggage

import app.repository.FlightScheduleRepository
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaResponse
import kotlinx.coroutines.flow.Flow

/**
 * The baggage allowance use case over the allowance repository (FlightScheduleRepository):
 * getFlow is the stored content, getFlowFor the booking's allowance, refresh the content sync.
 */
class ObreLiaHolder(val obreLiaRepository: FlightScheduleRepository) {
    @Suppress("UNCHECKED_CAST")
    fun aemData(): Flow<ObreLiaAemData?> = obreLiaRepository.flow as Flow<ObreLiaAemData?>

    @Suppress("UNCHECKED_CAST")
    fun fetchObreLia(pnr: String, lastName: String): Flow<Resource<ObreLiaResponse>> =
        obreLiaRepository.getFlowFor(lastName, pnr) as Flow<Resource<ObreLiaResponse>>

    suspend fun updateAemDataToDb() {
        obreLiaRepository.refresh()
    }
}
