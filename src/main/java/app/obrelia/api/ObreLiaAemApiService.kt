package app.obrelia.api

import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaDataAemResponse
import retrofit2.http.GET

/**
 * Content-managed baggage allowance texts (cabin, checked-in and restricted items, policies).
 */
interface ObreLiaAemApiService {
    @GET("content/v1/baggage-allowance")
    suspend fun getObreLiaAemData(): ObreLiaDataAemResponse
}
