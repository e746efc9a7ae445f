package app.obrelia.api

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDataRequest
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Baggage allowance of one booking, looked up by PNR and last name.
 */
interface ObreLiaApiService {
    @POST("airline-baggage/v1/baggage/allowance")
    suspend fun getObreLiaData(@Body body: ObreLiaDataRequest): ObreLiaResponse
}
