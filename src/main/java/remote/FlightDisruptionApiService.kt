package remote

import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.EmailApiResponse
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixRequest
import com.solvotia.airindia.ui.features.flightdisruptionstatement.core.models.RenriTixResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Flight-disruption statement: check a flight was disrupted, then e-mail the statement (token from the e-mail OTP). */
interface FlightDisruptionApiService {
    @POST("flight-information/v1/disruption-statement/verify")
    suspend fun verifyAndRetrieve(@Body request: RenriTixRequest): RenriTixResponse

    @POST("flight-information/v1/disruption-statement/email")
    suspend fun emailDisruptionStatement(
        @Header("Authorization") authorization: String,
        @Body request: RenriTixRequest
    ): EmailApiResponse
}
